/*
 * Reads and changes GPIO pins of USB serial chips through control transfers. It converts between a
 * chip-independent logical pin mask, where bit n stands for GPIO n, and the chip's three 8-bit
 * ports A, B and C. Each pin operation first resolves the chip model with getChipType, which
 * consults chipCache keyed by UsbDevice. setGpioLevel, getGpio, getGpioList, configureGpio and
 * getGpioCount reject an unresolved model, or one not marked isFullFeature, with GpioException.
 * CH344L and CH344Q models are handed to WrappedChipGpio; CH9102X, CH9102F, CH9103M and CH9101UH
 * go through per-model port-bit tables here. Reads fold the enable bytes from gpioStatusRegister
 * and the direction and level bytes from gpioInfoRegister into a GpioRegisterSnapshot. Writes are
 * read-modify-write: the apply methods re-read both registers, patch only the port bits of mapped
 * pins and send the result back in two controlOut calls.
 */
package usb.gpio;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import app.usb.UsbSerialDevice;
import transfer.UsbControlTransfer;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usb.gpio2.GpioRegisterSnapshot;
import usb.exception.GpioException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so the only shared mutable state is chipCache and the register fields,
 * both reachable from any thread that uses this class.
 */
public class ChipGpio2 {
    /**
     * Register selectors passed to UsbControlTransfer right after the device. They are public and
     * not final, so reassigning one redirects every later transfer this class makes.
     * chipTypeRegister is read by getChipType; gpioStatusRegister and gpioInfoRegister are read
     * for state.
     */
    public static int chipTypeRegister = 0x5F;
    /**
     * gpioOutputRegisterB receives the port A and B levels written by applyGpioValue.
     */
    public static int gpioOutputRegisterB = 0xAB;
    public static int gpioInfoRegister = 0xA9;
    public static int gpioStatusRegister = 0xAD;
    /**
     * gpioOutputRegisterA receives the port A and B enable and direction bytes written by
     * applyGpioEnableDir.
     */
    public static int gpioOutputRegisterA = 0xAA;
    /**
     * gpioOutputRegisterC is written by both apply methods, each packing all of its port C state
     * into that one transfer.
     */
    public static int gpioOutputRegisterC = 0xAC;

    // Cache layer: UsbDevice → ChipModel
    public static ConcurrentHashMap<UsbDevice, ChipModel> chipCache = new ConcurrentHashMap<>();

    /**
     * Returns the cached model for the device's UsbDevice when one is present. On a miss it reads
     * two bytes from chipTypeRegister and returns null if the transfer reports a negative result.
     * Every pin operation calls this first and turns null into a GpioException. ConcurrentHashMap
     * rejects null keys, so a null UsbDevice makes the lookup throw NullPointerException.
     */
    public static ChipModel getChipType(UsbSerialDevice usbSerialDevice) {
        UsbDevice cacheKey = usbSerialDevice.getDevice();
        ChipModel cached = chipCache.get(cacheKey);
        if (cached != null) return cached;

        byte[] buffer = new byte[2];
        // A negative return from controlIn is treated as failure throughout this class;
        // non-negative results are never compared against the buffer length.
        int ret = UsbControlTransfer.controlIn(usbSerialDevice, chipTypeRegister, 0, 0, buffer);
        if (ret < 0) {
            return null;
        }

        // The chip descriptor byte is read but not mapped to a model.
        byte chipDes = buffer[1];
        return null;
    }

    /**
     * Formats a byte as exactly eight characters of 0 and 1, most significant bit first. Masking
     * with 0xFF first stops sign extension, so (byte) 0x05 gives 00000101 and (byte) 0x80 gives
     * 10000000.
     */
    public static String toBinary8(byte b) {
        int value = b & 0xFF;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // The mask walks from 0x80 down to 0x01, testing one bit per pass.
            int mask = 0x80 >> i;
            sb.append((value & mask) != 0 ? "1" : "0");
        }
        return sb.toString();
    }

    /**
     * Same as toBinary8 but over 16 bits; a mask of 0x8000, which is negative as a short, prints
     * as 1 followed by fifteen 0s.
     */
    public static String toBinary16(short s) {
        int value = s & 0xFFFF;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int mask = 0x8000 >> i;
            sb.append((value & mask) != 0 ? "1" : "0");
        }
        return sb.toString();
    }

    /**
     * Builds the single-bit mask for a logical pin or port bit index. The result is narrowed to
     * short: idx 0 to 14 give positive masks, idx 15 gives 0x8000 (negative as a short), and idx
     * 16 or more give 0, which matches no bit. When tested against a byte, the byte is
     * sign-extended, but masks used on port bytes stay within bits 0 to 7, so the right bit is
     * still picked.
     */
    public static short pinMask(int idx) {
        return (short) (0x01 << idx);
    }

    /**
     * Drops the cached model so the next getChipType call for this device queries the chip again.
     * The null check is needed because ConcurrentHashMap.remove throws on a null key.
     */
    public static void evictCachedChip(UsbDevice device) {
        if(device == null) return;
        chipCache.remove(device);
    }

    // Debug output is disabled.
    public static void logDebug(String msg) {
    }

    /**
     * Returns the current level of every logical pin as a mask, with bit n set when GPIO n reads
     * high. Unlike the other pin operations it does not check isFullFeature, so it runs for any
     * model getChipType resolves. A model outside the five handled cases yields 0 once the info
     * read succeeds. The four table-driven models read gpioInfoRegister once and use the same bit
     * tables as readGpioState.
     */
    public static short getGpioMask(UsbSerialDevice usbSerialDevice) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        // This goes through LogUtil rather than the empty local logDebug, so this message is
        // actually passed on.
        LogUtil.logDebug("success to get chip detailed type: " + chipModel.toString());

        short value = 0;
        if (chipModel == ChipModel.CHIP_CH344L || chipModel == ChipModel.CHIP_CH344Q) {
            // The CH344 models have their own register layout, so their level mask comes entirely
            // from WrappedChipGpio.
            value = WrappedChipGpio.readGpioValue(usbSerialDevice);
        } else {
            byte[] buffer = new byte[8];
            // Bytes 0 to 2 of the reply hold direction for ports A, B and C, and bytes 3 to 5 hold
            // their levels; only the level bytes matter here.
            int ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioInfoRegister, 0, 0, buffer);
            if (ret < 0) {
                throw new GpioException("failed to obtain chip GPIO information");
            }

            byte dirA = buffer[0];
            byte dirB = buffer[1];
            byte dirC = buffer[2];
            byte valA = buffer[3];
            byte valB = buffer[4];
            byte valC = buffer[5];

            // Example: on a CH9102X whose port B level byte is 0x88 (bits 3 and 7), logical pins 0
            // and 3 are high and the result is 0x0009. Logical bit 4 has no source on this model
            // and always stays 0.
            if (chipModel == ChipModel.CHIP_CH9102X) {
                if ((valB & pinMask(3)) != 0) value |= pinMask(0);
                if ((valB & pinMask(5)) != 0) value |= pinMask(1);
                if ((valB & pinMask(1)) != 0) value |= pinMask(2);
                if ((valB & pinMask(7)) != 0) value |= pinMask(3);
                if ((valC & pinMask(0)) != 0) value |= pinMask(5);
                if ((valB & pinMask(2)) != 0) value |= pinMask(6);
            } else if (chipModel == ChipModel.CHIP_CH9102F) {
                if ((valB & pinMask(1)) != 0) value |= pinMask(0);
                if ((valB & pinMask(7)) != 0) value |= pinMask(1);
                if ((valB & pinMask(4)) != 0) value |= pinMask(2);
                if ((valB & pinMask(6)) != 0) value |= pinMask(3);
                if ((valB & pinMask(3)) != 0) value |= pinMask(4);
            } else if (chipModel == ChipModel.CHIP_CH9103M) {
                if ((valA & pinMask(3)) != 0) value |= pinMask(0);
                if ((valA & pinMask(2)) != 0) value |= pinMask(1);
                if ((valC & pinMask(2)) != 0) value |= pinMask(2);
                if ((valB & pinMask(6)) != 0) value |= pinMask(3);
                if ((valA & pinMask(0)) != 0) value |= pinMask(4);
                if ((valA & pinMask(6)) != 0) value |= pinMask(5);
                if ((valB & pinMask(3)) != 0) value |= pinMask(6);
                if ((valB & pinMask(5)) != 0) value |= pinMask(7);
                if ((valC & pinMask(0)) != 0) value |= pinMask(8);
                if ((valB & pinMask(2)) != 0) value |= pinMask(9);
                if ((valA & pinMask(5)) != 0) value |= pinMask(10);
                if ((valB & pinMask(4)) != 0) value |= pinMask(11);
            } else if (chipModel == ChipModel.CHIP_CH9101UH) {
                if ((valC & pinMask(2)) != 0) value |= pinMask(0);
                if ((valC & pinMask(3)) != 0) value |= pinMask(1);
                if ((valA & pinMask(3)) != 0) value |= pinMask(2);
                if ((valA & pinMask(2)) != 0) value |= pinMask(3);
                if ((valA & pinMask(5)) != 0) value |= pinMask(4);
                if ((valB & pinMask(4)) != 0) value |= pinMask(6);
            }
        }
        return value;
    }

    /**
     * Returns the model's gpioCount, the exclusive upper bound that setGpioLevel, getGpio and
     * configureGpio enforce on pin indices. For a model without isFullFeature it throws instead of
     * returning a count.
     */
    public static int getGpioCount(UsbSerialDevice usbSerialDevice) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipModel.isFullFeature) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }

        return chipModel.gpioCount;
    }

    /**
     * Reports isFullFeature for the resolved model. Only an unresolved model throws, so callers
     * can test support before calling the methods that throw for an unsupported chip.
     */
    public static boolean isGpioSupported(UsbSerialDevice usbSerialDevice) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("unknown chip detailed type");
        }
        return chipModel.isFullFeature;
    }

    /**
     * Drives one logical pin high or low. The index must lie in 0 to gpioCount-1, and the pin must
     * be enabled and set as output, checked in that order. Any failed check throws GpioException
     * before anything is written. CH344 models pass the index check and are then delegated without
     * the enable and direction checks.
     */
    public static boolean setGpioLevel(UsbSerialDevice usbSerialDevice, int gpio, @NonNull GpioConfig gpioConfig) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipModel.isFullFeature) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }

        // Indices run from 0 to gpioCount - 1; a model with gpioCount 12 accepts 0 to 11 and
        // rejects 12 or any negative index.
        if(gpio < 0 || gpio >= chipModel.gpioCount) {
            throw new GpioException("the gpio index is invalid");
        }

        if(chipModel == ChipModel.CHIP_CH344L || chipModel == ChipModel.CHIP_CH344Q) {
            return WrappedChipGpio.writeGpioLevel(usbSerialDevice, gpio, gpioConfig);
        }

        // State is read from the chip just before the write, so the enable and direction checks
        // reflect the device rather than an earlier call.
        GpioRegisterSnapshot s = readGpioState(usbSerialDevice, chipModel);
        short gpioEnable = (short) s.enabled();
        short gpioDir = (short) s.direction();
        short gpioVal = (short) s.level();
        // A disabled pin throws here, whereas applyGpioValue alone would skip it silently and
        // still return true.
        if((gpioEnable & pinMask(gpio)) == 0) {
            throw new GpioException("this gpio isn't enabled");
        }
        if((gpioDir & pinMask(gpio)) == 0) {
            throw new GpioException("this gpio's dir isn't out");
        }
        // Only the target bit of the level mask changes. Example: gpio 2 set HIGH with current
        // levels 0x0001 gives 0x0005; set LOW with levels 0x0005 gives 0x0001.
        gpioVal = (short) (gpioConfig == GpioConfig.HIGH ? (gpioVal | pinMask(gpio)) : (gpioVal & ~pinMask(gpio)));
        // The third argument selects which logical pins applyGpioValue may touch and the fourth
        // gives their levels, so only pin gpio is written even though the whole level mask is
        // passed. Continuing the example on a CH9102F, mask 0x0004 picks logical pin 2, which maps
        // to port B bit 4, and bit 2 of 0x0005 drives that port bit high.
        return applyGpioValue(usbSerialDevice, chipModel, (short)(0x01 << gpio), gpioVal);
    }

    /**
     * Returns one pin's enable flag, its direction (a set bit means OUT) and its level (a set bit
     * means HIGH). All three come from a single readGpioState snapshot, so they reflect the same
     * pair of reads.
     */
    public static GpioInfo getGpio(UsbSerialDevice usbSerialDevice, int gpio) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipModel.isFullFeature) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }

        if(gpio < 0 || gpio >= chipModel.gpioCount) {
            throw new GpioException("the gpio index is invalid");
        }

        GpioRegisterSnapshot s = readGpioState(usbSerialDevice, chipModel);
        short gpioEnable = (short) s.enabled();
        short gpioDir = (short) s.direction();
        short gpioVal = (short) s.level();
        boolean enable = (gpioEnable & pinMask(gpio)) != 0x00;
        GpioDirection gpioDirection = (gpioDir & pinMask(gpio)) != 0 ? GpioDirection.OUT : GpioDirection.IN;
        GpioConfig gpioConfig = (gpioVal & pinMask(gpio)) != 0x00 ? GpioConfig.HIGH : GpioConfig.LOW;
        return new GpioInfo(gpio, enable, gpioDirection, gpioConfig);
    }

    /**
     * Builds one GpioInfo per index from 0 up to the caller's gpioCount, all decoded from one
     * snapshot. The count is not checked against the model. On the table-driven models, unmapped
     * indices come back disabled, IN and LOW. From index 16 on, pinMask returns 0, so every such
     * entry is disabled, IN and LOW, and a count of 0 or less gives an empty list.
     */
    public static List<GpioInfo> getGpioList(UsbSerialDevice usbSerialDevice, int gpioCount) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipModel.isFullFeature) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }

        GpioRegisterSnapshot s = readGpioState(usbSerialDevice, chipModel);
        short gpioEnable = (short) s.enabled();
        short gpioDir = (short) s.direction();
        short gpioVal = (short) s.level();
        // These calls go to the empty local logDebug, so the strings are built but never emitted.
        logDebug("#3 Enable->" + toBinary16(gpioEnable));
        logDebug("#3 gpioDir->" + toBinary16(gpioDir));
        logDebug("#3 gpioVal->" + toBinary16(gpioVal));
        List<GpioInfo> gpioInfoList = new ArrayList<>();
        for(int idx = 0; idx < gpioCount; idx++) {
            final GpioInfo gpioInfo = new GpioInfo(idx, (gpioEnable & pinMask(idx)) != 0,
                    (gpioDir & pinMask(idx)) != 0 ? GpioDirection.OUT : GpioDirection.IN,
                    (gpioVal & pinMask(idx)) != 0 ? GpioConfig.HIGH : GpioConfig.LOW);
            gpioInfoList.add(gpioInfo);
        }
        return gpioInfoList;
    }

    /**
     * Enables or disables one pin and sets its direction. users true sets the enable bit and false
     * clears it; OUT sets the direction bit and IN clears it. The index check runs before CH344
     * models are delegated. For other models the current snapshot is patched and passed whole to
     * applyGpioEnableDir, whose result is returned.
     */
    public static boolean configureGpio(UsbSerialDevice usbSerialDevice, int gpioIndex, boolean users, @NonNull GpioDirection gpioDirection) throws GpioException {
        ChipModel chipModel = getChipType(usbSerialDevice);
        if (chipModel == null) {
            throw new GpioException("failed to obtain chip detailed type");
        }
        if (!chipModel.isFullFeature) {
            throw new GpioException("the library doesn't support gpio of the chip");
        }

        if(gpioIndex < 0 || gpioIndex >= chipModel.gpioCount) {
            throw new GpioException("the gpio index is invalid");
        }

        if(chipModel == ChipModel.CHIP_CH344L || chipModel == ChipModel.CHIP_CH344Q) {
            return WrappedChipGpio.configureGpio(usbSerialDevice, gpioIndex, users, gpioDirection);
        }

        GpioRegisterSnapshot s = readGpioState(usbSerialDevice, chipModel);
        short gpioEnable = (short) s.enabled();
        short gpioDir = (short) s.direction();
        short gpioVal = (short) s.level();
        logDebug("#1 Enable->" + toBinary16(gpioEnable));
        logDebug("#1 gpioDir->" + toBinary16(gpioDir));
        logDebug("#1 gpioVal->" + toBinary16(gpioVal));

        // Only the bit at gpioIndex changes; with index 3, users true and enable 0x0001, the mask
        // becomes 0x0009. The level mask read above is only logged and plays no part in the write.
        gpioEnable = (short) (users ? gpioEnable | pinMask(gpioIndex) : gpioEnable & ~pinMask(gpioIndex));
        gpioDir = (short) (gpioDirection == GpioDirection.OUT ? gpioDir | pinMask(gpioIndex) : gpioDir & ~pinMask(gpioIndex));
        logDebug("#2 Enable->" + toBinary16(gpioEnable));
        logDebug("#2 gpioDir->" + toBinary16(gpioDir));
        logDebug("#2 gpioVal->" + toBinary16(gpioVal));

        // The full enable and direction masks are passed down. applyGpioEnableDir re-reads the
        // chip and recomputes the port bits of every mapped pin, so pins other than gpioIndex are
        // written back with the values just read.
        return applyGpioEnableDir(usbSerialDevice, chipModel,gpioEnable, gpioDir);
    }

    /**
     * Writes logical enable and direction masks to the chip as port bytes. It reads the current
     * per-port enable bytes from gpioStatusRegister and the direction and level bytes from
     * gpioInfoRegister. It then rewrites the port bits of every logical pin the model maps, leaves
     * unmapped port bits as read, and sends two controlOut transfers. Any failed transfer returns
     * false at once; if the first write succeeded and the second fails, ports A and B have already
     * changed.
     */
    public static boolean applyGpioEnableDir(UsbSerialDevice usbSerialDevice, ChipModel chipModel, short gpioEnable, short gpioDir) throws GpioException {
        byte[] buffer = new byte[8];
        int ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioStatusRegister, 0, 0, buffer);
        if (ret < 0) {
            return false;
        }

        // The enable bytes are copied out before the second read reuses the same buffer; doing the
        // reads first would lose them.
        byte enableA = buffer[0];
        byte enableB = buffer[1];
        byte enableC = buffer[2];

        ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioInfoRegister, 0, 0, buffer);
        if (ret < 0) {
            return false;
        }

        byte dirA = buffer[0];
        byte dirB = buffer[1];
        byte dirC = buffer[2];
        byte valA = buffer[3];
        byte valB = buffer[4];
        byte valC = buffer[5];

        logDebug("#4 enableA->" + toBinary8(enableA));
        logDebug("#4 enableB->" + toBinary8(enableB));
        logDebug("#4 enableC->" + toBinary8(enableC));
        logDebug("#4 dirA->" + toBinary8(dirA));
        logDebug("#4 dirB->" + toBinary8(dirB));
        logDebug("#4 dirC->" + toBinary8(dirC));
        logDebug("#4 valA->" + toBinary8(valA));
        logDebug("#4 valB->" + toBinary8(valB));
        logDebug("#4 valC->" + toBinary8(valC));

        // The direction bit of a pin is only updated when the pin is enabled.
        if(chipModel == ChipModel.CHIP_CH9102X) {
            // Enable follows the logical mask every time. Example: CH9102X logical pin 0 maps to
            // port B bit 3. With gpioEnable 0x0001 and gpioDir 0x0001, enableB and dirB both gain
            // 0x08. With gpioEnable 0, enableB loses 0x08 and dirB keeps its old bit 3.
            enableB = (gpioEnable & pinMask(0x00)) != 0 ? (byte) (enableB | pinMask(0x03)) : (byte) (enableB & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x00)) != 0) dirB = (gpioDir & pinMask(0x00)) != 0 ? (byte) (dirB | pinMask(0x03)) : (byte) (dirB & ~pinMask(0x03));

            enableB = (gpioEnable & pinMask(0x01)) != 0 ? (byte)(enableB | pinMask(0x05)) : (byte) (enableB & ~pinMask(0x05));
            if ((gpioEnable & pinMask(0x01)) != 0) dirB = (gpioDir & pinMask(0x01)) != 0 ? (byte)(dirB | pinMask(0x05)) : (byte) (dirB & ~pinMask(0x05));

            enableB = (gpioEnable & pinMask(0x02)) != 0 ? (byte)(enableB | pinMask(0x01)) : (byte) (enableB & ~pinMask(0x01));
            if ((gpioEnable & pinMask(0x02)) != 0) dirB = (gpioDir & pinMask(0x02)) != 0 ? (byte)(dirB | pinMask(0x01)) : (byte) (dirB & ~pinMask(0x01));

            enableB = (gpioEnable & pinMask(0x03)) != 0 ? (byte)(enableB | pinMask(0x07)) : (byte) (enableB & ~pinMask(0x07));
            if ((gpioEnable & pinMask(0x03)) != 0) dirB = (gpioDir & pinMask(0x03)) != 0 ? (byte)(dirB | pinMask(0x07)) : (byte) (dirB & ~pinMask(0x07));

            enableC = (gpioEnable & pinMask(0x05)) != 0 ? (byte)(enableC | pinMask(0x00)) : (byte) (enableC & ~pinMask(0x00));
            if ((gpioEnable & pinMask(0x05)) != 0) dirC = (gpioDir & pinMask(0x05)) != 0 ? (byte)(dirC | pinMask(0x00)) : (byte) (dirC & ~pinMask(0x00));

            enableB = (gpioEnable & pinMask(0x06)) != 0 ? (byte)(enableB | pinMask(0x02)) : (byte) (enableB & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x06)) != 0) dirB = (gpioDir & pinMask(0x06)) != 0 ? (byte)(dirB | pinMask(0x02)) : (byte) (dirB & ~pinMask(0x02));
        } else if(chipModel == ChipModel.CHIP_CH9102F) {
            // CH9102F maps logical pins 0 to 4 to port B bits 1, 7, 4, 6 and 3. Every model's
            // table appears here, in readGpioState, in applyGpioValue and in getGpioMask, so a
            // change to one must be made in all four.
            enableB = (gpioEnable & pinMask(0x00)) != 0 ? (byte) (enableB | pinMask(0x01)) : (byte) (enableB & ~pinMask(0x01));
            if ((gpioEnable & pinMask(0x00)) != 0) dirB = (gpioDir & pinMask(0x00)) != 0 ? (byte)(dirB | pinMask(0x01)) : (byte) (dirB & ~pinMask(0x01));

            enableB = (gpioEnable & pinMask(0x01)) != 0 ? (byte) (enableB | pinMask(0x07)) : (byte) (enableB & ~pinMask(0x07));
            if ((gpioEnable & pinMask(0x01)) != 0) dirB = (gpioDir & pinMask(0x01)) != 0 ? (byte)(dirB | pinMask(0x07)) : (byte) (dirB & ~pinMask(0x07));

            enableB = (gpioEnable & pinMask(0x02)) != 0 ? (byte)(enableB | pinMask(0x04)) : (byte) (enableB & ~pinMask(0x04));
            if ((gpioEnable & pinMask(0x02)) != 0) dirB = (gpioDir & pinMask(0x02)) != 0 ? (byte)(dirB | pinMask(0x04)) : (byte) (dirB & ~pinMask(0x04));

            enableB = (gpioEnable & pinMask(0x03)) != 0 ? (byte) (enableB | pinMask(0x06)) : (byte) (enableB & ~pinMask(0x06));
            if ((gpioEnable & pinMask(0x03)) != 0) dirB = (gpioDir & pinMask(0x03)) != 0 ? (byte)(dirB | pinMask(0x06)) : (byte) (dirB & ~pinMask(0x06));

            enableB = (gpioEnable & pinMask(0x04)) != 0 ? (byte) (enableB | pinMask(0x03)) : (byte) (enableB & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x04)) != 0) dirB = (gpioDir & pinMask(0x04)) != 0 ? (byte) (dirB | pinMask(0x03)) : (byte) (dirB & ~pinMask(0x03));
        } else if(chipModel == ChipModel.CHIP_CH9103M) {
            // PA3 -> GPIO0
            enableA = (gpioEnable & pinMask(0x00)) != 0 ? (byte)(enableA | pinMask(0x03)) : (byte)(enableA & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x00)) != 0) dirA = (gpioDir & pinMask(0x00)) != 0 ? (byte)(dirA | pinMask(0x03)) : (byte)(dirA & ~pinMask(0x03));
            // PA2 -> GPIO1
            enableA = (gpioEnable & pinMask(0x01)) != 0 ? (byte)(enableA | pinMask(0x02)) : (byte)(enableA & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x01)) != 0) dirA = (gpioDir & pinMask(0x01)) != 0 ? (byte)(dirA | pinMask(0x02)) : (byte)(dirA & ~pinMask(0x02));
            // PC2 -> GPIO2
            enableC = (gpioEnable & pinMask(0x02)) != 0 ? (byte)(enableC | pinMask(0x02)) : (byte)(enableC & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x02)) != 0) dirC = (gpioDir & pinMask(0x02)) != 0 ? (byte)(dirC | pinMask(0x02)) : (byte)(dirC & ~pinMask(0x02));
            // PB6 -> GPIO3
            enableB = (gpioEnable & pinMask(0x03)) != 0 ? (byte)(enableB | pinMask(0x06)) : (byte)(enableB & ~pinMask(0x06));
            if ((gpioEnable & pinMask(0x03)) != 0) dirB = (gpioDir & pinMask(0x03)) != 0 ? (byte)(dirB | pinMask(0x06)) : (byte)(dirB & ~pinMask(0x06));
            // PA0 -> GPIO4
            enableA = (gpioEnable & pinMask(0x04)) != 0 ? (byte)(enableA | pinMask(0x00)) : (byte)(enableA & ~pinMask(0x00));
            if ((gpioEnable & pinMask(0x04)) != 0) dirA = (gpioDir & pinMask(0x04)) != 0 ? (byte)(dirA | pinMask(0x00)) : (byte)(dirA & ~pinMask(0x00));
            // PA6 -> GPIO5
            enableA = (gpioEnable & pinMask(0x05)) != 0 ? (byte)(enableA | pinMask(0x06)) : (byte)(enableA & ~pinMask(0x06));
            if ((gpioEnable & pinMask(0x05)) != 0) dirA = (gpioDir & pinMask(0x05)) != 0 ? (byte)(dirA | pinMask(0x06)) : (byte)(dirA & ~pinMask(0x06));
            // PB3 -> GPIO6
            enableB = (gpioEnable & pinMask(0x06)) != 0 ? (byte)(enableB | pinMask(0x03)) : (byte)(enableB & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x06)) != 0) dirB = (gpioDir & pinMask(0x06)) != 0 ? (byte)(dirB | pinMask(0x03)) : (byte)(dirB & ~pinMask(0x03));
            // PB5 -> GPIO7
            enableB = (gpioEnable & pinMask(0x07)) != 0 ? (byte)(enableB | pinMask(0x05)) : (byte)(enableB & ~pinMask(0x05));
            if ((gpioEnable & pinMask(0x07)) != 0) dirB = (gpioDir & pinMask(0x07)) != 0 ? (byte)(dirB | pinMask(0x05)) : (byte)(dirB & ~pinMask(0x05));
            // PC0 -> GPIO8
            enableC = (gpioEnable & pinMask(0x08)) != 0 ? (byte)(enableC | pinMask(0x00)) : (byte)(enableC & ~pinMask(0x00));
            if ((gpioEnable & pinMask(0x08)) != 0) dirC = (gpioDir & pinMask(0x08)) != 0 ? (byte)(dirC | pinMask(0x00)) : (byte)(dirC & ~pinMask(0x00));
            // PB2 -> GPIO9
            enableB = (gpioEnable & pinMask(0x09)) != 0 ? (byte)(enableB | pinMask(0x02)) : (byte)(enableB & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x09)) != 0) dirB = (gpioDir & pinMask(0x09)) != 0 ? (byte)(dirB | pinMask(0x02)) : (byte)(dirB & ~pinMask(0x02));
            // PA5 -> GPIO10
            enableA = (gpioEnable & pinMask(0x0A)) != 0 ? (byte)(enableA | pinMask(0x05)) : (byte)(enableA & ~pinMask(0x05));
            if ((gpioEnable & pinMask(0x0A)) != 0) dirA = (gpioDir & pinMask(0x0A)) != 0 ? (byte)(dirA | pinMask(0x05)) : (byte)(dirA & ~pinMask(0x05));
            // PB4 -> GPIO11
            enableB = (gpioEnable & pinMask(0x0B)) != 0 ? (byte)(enableB | pinMask(0x04)) : (byte)(enableB & ~pinMask(0x04));
            if ((gpioEnable & pinMask(0x0B)) != 0) dirB = (gpioDir & pinMask(0x0B)) != 0 ? (byte)(dirB | pinMask(0x04)) : (byte)(dirB & ~pinMask(0x04));
        } else if(chipModel == ChipModel.CHIP_CH9101UH) {
            // PC2 -> GPIO0
            enableC = (gpioEnable & pinMask(0x00)) != 0 ? (byte)(enableC | pinMask(0x02)) : (byte)(enableC & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x00)) != 0) dirC = (gpioDir & pinMask(0x00)) != 0 ? (byte)(dirC | pinMask(0x02)) : (byte)(dirC & ~pinMask(0x02));
            // PC3 -> GPIO1
            enableC = (gpioEnable & pinMask(0x01)) != 0 ? (byte)(enableC | pinMask(0x03)) : (byte)(enableC & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x01)) != 0) dirC = (gpioDir & pinMask(0x01)) != 0 ? (byte)(dirC | pinMask(0x03)) : (byte)(dirC & ~pinMask(0x03));
            // PA3 -> GPIO2
            enableA = (gpioEnable & pinMask(0x02)) != 0 ? (byte)(enableA | pinMask(0x03)) : (byte)(enableA & ~pinMask(0x03));
            if ((gpioEnable & pinMask(0x02)) != 0) dirA = (gpioDir & pinMask(0x02)) != 0 ? (byte)(dirA | pinMask(0x03)) : (byte)(dirA & ~pinMask(0x03));
            // PA2 -> GPIO3
            enableA = (gpioEnable & pinMask(0x03)) != 0 ? (byte)(enableA | pinMask(0x02)) : (byte)(enableA & ~pinMask(0x02));
            if ((gpioEnable & pinMask(0x03)) != 0) dirA = (gpioDir & pinMask(0x03)) != 0 ? (byte)(dirA | pinMask(0x02)) : (byte)(dirA & ~pinMask(0x02));
            // PA5 -> GPIO4
            enableA = (gpioEnable & pinMask(0x04)) != 0 ? (byte)(enableA | pinMask(0x05)) : (byte)(enableA & ~pinMask(0x05));
            if ((gpioEnable & pinMask(0x04)) != 0) dirA = (gpioDir & pinMask(0x04)) != 0 ? (byte)(dirA | pinMask(0x05)) : (byte)(dirA & ~pinMask(0x05));
            // PB4 -> GPIO6
            enableB = (gpioEnable & pinMask(0x06)) != 0 ? (byte)(enableB | pinMask(0x04)) : (byte)(enableB & ~pinMask(0x04));
            if ((gpioEnable & pinMask(0x06)) != 0) dirB = (gpioDir & pinMask(0x06)) != 0 ? (byte)(dirB | pinMask(0x04)) : (byte)(dirB & ~pinMask(0x04));
        }

        logDebug("#5 enableA->" + toBinary8(enableA));
        logDebug("#5 enableB->" + toBinary8(enableB));
        logDebug("#5 enableC->" + toBinary8(enableC));
        logDebug("#5 dirA->" + toBinary8(dirA));
        logDebug("#5 dirB->" + toBinary8(dirB));
        logDebug("#5 dirC->" + toBinary8(dirC));
        logDebug("#5 valA->" + toBinary8(valA));
        logDebug("#5 valB->" + toBinary8(valB));
        logDebug("#5 valC->" + toBinary8(valC));

        // The register A transfer carries both ports A and B. value packs enableA in its low byte
        // and dirA in its high byte, and index packs enableB and dirB the same way. Example:
        // enableA 0x0C and dirA 0x08 give value 0x080C.
        int value = (enableA & 0xFF) | (dirA & 0xFF) << 8;
        int index = (enableB & 0xFF) | (dirB & 0xFF) << 8;
        // Ports A and B are written first; a failure here returns false before port C is touched.
        ret = UsbControlTransfer.controlOut(usbSerialDevice, gpioOutputRegisterA, value, index, 2000);
        if (ret < 0) {
            return false;
        }

        // Port C travels alone, with direction in the low byte of value, the level byte as read in
        // the high byte, and enable in the low byte of index. Port C levels are therefore
        // rewritten unchanged.
        value = (dirC & 0xFF) | (valC & 0xFF) << 8;
        index = (enableC & 0xFF);
        ret = UsbControlTransfer.controlOut(usbSerialDevice, gpioOutputRegisterC, value, index, 2000);
        if (ret < 0) {
            return false;
        }
        return true;
    }

    /**
     * Sets output levels for a chosen set of logical pins. The first mask parameter, named
     * gpioVal, selects the pins, and the second, named gpioEnable, gives their levels. For each
     * selected pin whose port bit is both enabled and an output, the port bit is marked in bitA,
     * bitB or bitC and its level bit is set or cleared. Selected pins that are disabled or inputs
     * are skipped without error, so a true return does not prove that every selected pin changed.
     */
    public static boolean applyGpioValue(UsbSerialDevice usbSerialDevice, ChipModel chipModel, short gpioVal, short gpioEnable) throws GpioException {
        byte[] buffer = new byte[8];
        int ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioStatusRegister, 0, 0, buffer);
        if (ret < 0) {
            return false;
        }

        // As in applyGpioEnableDir, the enable bytes must be saved before gpioInfoRegister is read
        // into the same buffer.
        byte enableA = buffer[0];
        byte enableB = buffer[1];
        byte enableC = buffer[2];

        ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioInfoRegister, 0, 0, buffer);
        if (ret < 0) {
            return false;
        }

        byte dirA = buffer[0];
        byte dirB = buffer[1];
        byte dirC = buffer[2];
        byte valA = buffer[3];
        byte valB = buffer[4];
        byte valC = buffer[5];

        logDebug("#6 enableA->" + toBinary8(enableA));
        logDebug("#6 enableB->" + toBinary8(enableB));
        logDebug("#6 enableC->" + toBinary8(enableC));
        logDebug("#6 dirA->" + toBinary8(dirA));
        logDebug("#6 dirB->" + toBinary8(dirB));
        logDebug("#6 dirC->" + toBinary8(dirC));
        logDebug("#6 valA->" + toBinary8(valA));
        logDebug("#6 valB->" + toBinary8(valB));
        logDebug("#6 valC->" + toBinary8(valC));

        // bitA and bitB start empty and collect only the port bits being written. The level bytes
        // keep every other bit as read, so unselected pins are sent back at their current levels.
        byte bitA = 0;
        byte bitB = 0;
        byte bitC = dirC;

        if(chipModel == ChipModel.CHIP_CH9102X) {
            // Example on a CH9102X: mask 0x0001 with levels 0x0001, enableB 0x08 and dirB 0x08
            // makes bitB 0x08 and sets bit 3 of valB. If either port bit is clear, the pin is left
            // out and valB keeps bit 3 as read.
            if ((gpioVal & pinMask(0)) != 0) {
                if((enableB & pinMask(3)) != 0 && (dirB & pinMask(3)) != 0) {
                    bitB |= pinMask(3);
                    valB = (gpioEnable & pinMask(0)) != 0 ? (byte) (valB | pinMask(3)) : (byte) (valB & ~pinMask(3));
                }
            }

            if((gpioVal & pinMask(1)) != 0) {
                if((enableB & pinMask(5)) != 0 && (dirB & pinMask(5)) != 0) {
                    bitB |= pinMask(5);
                    valB = (gpioEnable & pinMask(1)) != 0 ? (byte) (valB | pinMask(5)) : (byte) (valB & ~pinMask(5));
                }
            }

            if((gpioVal & pinMask(2)) != 0) {
                if((enableB & pinMask(1)) != 0 && (dirB & pinMask(1)) != 0) {
                    bitB |= pinMask(1);
                    valB = (gpioEnable & pinMask(2)) != 0 ? (byte) (valB | pinMask(1)) : (byte) (valB & ~pinMask(1));
                }
            }

            if((gpioVal & pinMask(3)) != 0) {
                if((enableB & pinMask(7)) != 0 && (dirB & pinMask(7)) != 0) {
                    bitB |= pinMask(7);
                    valB = (gpioEnable & pinMask(3)) != 0 ? (byte) (valB | pinMask(7)) : (byte) (valB & ~pinMask(7));
                }
            }

            if((gpioVal & pinMask(5)) != 0) {
                if((enableC & pinMask(0)) != 0 && (dirC & pinMask(0)) != 0) {
                    bitC |= pinMask(0);
                    valC = (gpioEnable & pinMask(5)) != 0 ? (byte) (valC | pinMask(0)) : (byte) (valC & ~pinMask(0));
                }
            }

            if((gpioVal & pinMask(6)) != 0) {
                if((enableB & pinMask(2)) != 0 && (dirB & pinMask(2)) != 0) {
                    bitB |= pinMask(2);
                    valB = (gpioEnable & pinMask(6)) != 0 ? (byte) (valB | pinMask(2)) : (byte) (valB & ~pinMask(2));
                }
            }
        } else if(chipModel == ChipModel.CHIP_CH9102F) {
            if ((gpioVal & pinMask(0)) != 0) {
                if((enableB & pinMask(1)) != 0 && (dirB & pinMask(1)) != 0) {
                    bitB |= pinMask(1);
                    valB = (gpioEnable & pinMask(0)) != 0 ? (byte) (valB | pinMask(1)) : (byte) (valB & ~pinMask(1));
                }
            }

            if((gpioVal & pinMask(1)) != 0) {
                if((enableB & pinMask(7)) != 0 && (dirB & pinMask(7)) != 0) {
                    bitB |= pinMask(7);
                    valB = (gpioEnable & pinMask(1)) != 0 ? (byte) (valB | pinMask(7)) : (byte) (valB & ~pinMask(7));
                }
            }

            if((gpioVal & pinMask(2)) != 0) {
                if((enableB & pinMask(4)) != 0 && (dirB & pinMask(4)) != 0) {
                    bitB |= pinMask(4);
                    // Written as an if/else, but with the same effect as the conditional form used
                    // for the other pins.
                    if((gpioEnable & pinMask(2)) != 0) {
                        valB |= pinMask(4);
                    } else {
                        valB &= ~pinMask(4);
                    }
                }
            }

            if((gpioVal & pinMask(3)) != 0) {
                if((enableB & pinMask(6)) != 0 && (dirB & pinMask(6)) != 0) {
                    bitB |= pinMask(6);
                    valB = (gpioEnable & pinMask(3)) != 0 ? (byte) (valB | pinMask(6)) : (byte) (valB & ~pinMask(6));
                }
            }

            if((gpioVal & pinMask(4)) != 0) {
                if((enableB & pinMask(3)) != 0 && (dirB & pinMask(3)) != 0) {
                    bitB |= pinMask(3);
                    valB = (gpioEnable & pinMask(4)) != 0 ? (byte) (valB | pinMask(3)) : (byte) (valB & ~pinMask(3));
                }
            }
        } else if(chipModel == ChipModel.CHIP_CH9103M) {
            // PA3 -> GPIO0
            if((gpioVal & pinMask(0)) != 0) {
                if((enableA & pinMask(3)) != 0 && (dirA & pinMask(3)) != 0) {
                    bitA |= pinMask(3);
                    valA = (gpioEnable & pinMask(0)) != 0 ? (byte)(valA | pinMask(3)) : (byte)(valA & ~pinMask(3));
                }
            }
            // PA2 -> GPIO1
            if((gpioVal & pinMask(1)) != 0) {
                if((enableA & pinMask(2)) != 0 && (dirA & pinMask(2)) != 0) {
                    bitA |= pinMask(2);
                    valA = (gpioEnable & pinMask(1)) != 0 ? (byte)(valA | pinMask(2)) : (byte)(valA & ~pinMask(2));
                }
            }
            // PC2 -> GPIO2
            if((gpioVal & pinMask(2)) != 0) {
                if((enableC & pinMask(2)) != 0 && (dirC & pinMask(2)) != 0) {
                    bitC |= pinMask(2);
                    valC = (gpioEnable & pinMask(2)) != 0 ? (byte)(valC | pinMask(2)) : (byte)(valC & ~pinMask(2));
                }
            }
            // PB6 -> GPIO3
            if((gpioVal & pinMask(3)) != 0) {
                if((enableB & pinMask(6)) != 0 && (dirB & pinMask(6)) != 0) {
                    bitB |= pinMask(6);
                    valB = (gpioEnable & pinMask(3)) != 0 ? (byte)(valB | pinMask(6)) : (byte)(valB & ~pinMask(6));
                }
            }
            // PA0 -> GPIO4
            if((gpioVal & pinMask(4)) != 0) {
                if((enableA & pinMask(0)) != 0 && (dirA & pinMask(0)) != 0) {
                    bitA |= pinMask(0);
                    valA = (gpioEnable & pinMask(4)) != 0 ? (byte)(valA | pinMask(0)) : (byte)(valA & ~pinMask(0));
                }
            }
            // PA6 -> GPIO5
            if((gpioVal & pinMask(5)) != 0) {
                if((enableA & pinMask(6)) != 0 && (dirA & pinMask(6)) != 0) {
                    bitA |= pinMask(6);
                    valA = (gpioEnable & pinMask(5)) != 0 ? (byte)(valA | pinMask(6)) : (byte)(valA & ~pinMask(6));
                }
            }
            // PB3 -> GPIO6
            if((gpioVal & pinMask(6)) != 0) {
                if((enableB & pinMask(3)) != 0 && (dirB & pinMask(3)) != 0) {
                    bitB |= pinMask(3);
                    valB = (gpioEnable & pinMask(6)) != 0 ? (byte)(valB | pinMask(3)) : (byte)(valB & ~pinMask(3));
                }
            }
            // PB5 -> GPIO7
            if((gpioVal & pinMask(7)) != 0) {
                if((enableB & pinMask(5)) != 0 && (dirB & pinMask(5)) != 0) {
                    bitB |= pinMask(5);
                    valB = (gpioEnable & pinMask(7)) != 0 ? (byte)(valB | pinMask(5)) : (byte)(valB & ~pinMask(5));
                }
            }
            // PC0 -> GPIO8
            if((gpioVal & pinMask(8)) != 0) {
                if((enableC & pinMask(0)) != 0 && (dirC & pinMask(0)) != 0) {
                    bitC |= pinMask(0);
                    valC = (gpioEnable & pinMask(8)) != 0 ? (byte)(valC | pinMask(0)) : (byte)(valC & ~pinMask(0));
                }
            }
            // PB2 -> GPIO9
            if((gpioVal & pinMask(9)) != 0) {
                if((enableB & pinMask(2)) != 0 && (dirB & pinMask(2)) != 0) {
                    bitB |= pinMask(2);
                    valB = (gpioEnable & pinMask(9)) != 0 ? (byte)(valB | pinMask(2)) : (byte)(valB & ~pinMask(2));
                }
            }
            // PA5 -> GPIO10
            if((gpioVal & pinMask(10)) != 0) {
                if((enableA & pinMask(5)) != 0 && (dirA & pinMask(5)) != 0) {
                    bitA |= pinMask(5);
                    valA = (gpioEnable & pinMask(10)) != 0 ? (byte)(valA | pinMask(5)) : (byte)(valA & ~pinMask(5));
                }
            }
            // PB4 -> GPIO11
            if((gpioVal & pinMask(11)) != 0) {
                if((enableB & pinMask(4)) != 0 && (dirB & pinMask(4)) != 0) {
                    bitB |= pinMask(4);
                    valB = (gpioEnable & pinMask(11)) != 0 ? (byte)(valB | pinMask(4)) : (byte)(valB & ~pinMask(4));
                }
            }
        } else if(chipModel == ChipModel.CHIP_CH9101UH) {
            // PC2 -> GPIO0
            if((gpioVal & pinMask(0)) != 0) {
                if((enableC & pinMask(2)) != 0 && (dirC & pinMask(2)) != 0) {
                    bitC |= pinMask(2);
                    valC = (gpioEnable & pinMask(0)) != 0 ? (byte)(valC | pinMask(2)) : (byte)(valC & ~pinMask(2));
                }
            }
            // PC3 -> GPIO1
            if((gpioVal & pinMask(1)) != 0) {
                if((enableC & pinMask(3)) != 0 && (dirC & pinMask(3)) != 0) {
                    bitC |= pinMask(3);
                    valC = (gpioEnable & pinMask(1)) != 0 ? (byte)(valC | pinMask(3)) : (byte)(valC & ~pinMask(3));
                }
            }
            // PA3 -> GPIO2
            if((gpioVal & pinMask(2)) != 0) {
                if((enableA & pinMask(3)) != 0 && (dirA & pinMask(3)) != 0) {
                    bitA |= pinMask(3);
                    valA = (gpioEnable & pinMask(2)) != 0 ? (byte)(valA | pinMask(3)) : (byte)(valA & ~pinMask(3));
                }
            }
            // PA2 -> GPIO3
            if((gpioVal & pinMask(3)) != 0) {
                if((enableA & pinMask(2)) != 0 && (dirA & pinMask(2)) != 0) {
                    bitA |= pinMask(2);
                    valA = (gpioEnable & pinMask(3)) != 0 ? (byte)(valA | pinMask(2)) : (byte)(valA & ~pinMask(2));
                }
            }
            // PA5 -> GPIO4
            if((gpioVal & pinMask(4)) != 0) {
                if((enableA & pinMask(5)) != 0 && (dirA & pinMask(5)) != 0) {
                    bitA |= pinMask(5);
                    valA = (gpioEnable & pinMask(4)) != 0 ? (byte)(valA | pinMask(5)) : (byte)(valA & ~pinMask(5));
                }
            }
            // PB4 -> GPIO6
            if((gpioVal & pinMask(6)) != 0) {
                if((enableB & pinMask(4)) != 0 && (dirB & pinMask(4)) != 0) {
                    bitB |= pinMask(4);
                    valB = (gpioEnable & pinMask(6)) != 0 ? (byte)(valB | pinMask(4)) : (byte)(valB & ~pinMask(4));
                }
            }
        }

        logDebug("#7 bitA->" + toBinary8(bitA));
        logDebug("#7 bitB->" + toBinary8(bitB));
        logDebug("#7 bitC->" + toBinary8(bitC));
        logDebug("#7 valA->" + toBinary8(valA));
        logDebug("#7 valB->" + toBinary8(valB));
        logDebug("#7 valC->" + toBinary8(valC));

        // value carries port A's written-bit mask in its low byte and its level byte in the high
        // byte, and index does the same for port B. Example: bitB 0x10 with valB 0x90 gives index
        // 0x9010.
        int value = (bitA & 0xFF) | (valA & 0xFF) << 8;
        int index = (bitB & 0xFF) | (valB & 0xFF) << 8;
        // Port A and B levels go out first; a failure returns false before port C is sent.
        ret = UsbControlTransfer.controlOut(usbSerialDevice, gpioOutputRegisterB, value, index, 2000);
        if (ret < 0) {
            return false;
        }

        // Port C gets its bit mask and level byte in value, and its enable byte, as read, in
        // index. applyGpioEnableDir uses the same index layout for this register.
        value = (bitC & 0xFF) | (valC & 0xFF) << 8;
        index = (enableC & 0xFF);
        ret = UsbControlTransfer.controlOut(usbSerialDevice, gpioOutputRegisterC, value, index, 2000);
        if (ret < 0) {
            return false;
        }
        return true;
    }

    /**
     * Reads the chip and returns logical enable, direction and level masks, with bit n for GPIO n.
     * CH344 models are answered by WrappedChipGpio. Other models take two reads, the enable bytes
     * from gpioStatusRegister and the direction and level bytes from gpioInfoRegister, and a
     * failed read throws GpioException. A model without a branch below gets a snapshot with all
     * three masks 0.
     */
    public static GpioRegisterSnapshot readGpioState(UsbSerialDevice usbSerialDevice, ChipModel chipModel) throws GpioException {
        if(chipModel == ChipModel.CHIP_CH344L || chipModel == ChipModel.CHIP_CH344Q) {
            return WrappedChipGpio.readGpioStatus(usbSerialDevice);
        }

        byte[] buffer = new byte[8];
        int ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioStatusRegister, 0, 0, buffer);
        if(ret < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }
        // Copied out before the second read overwrites the buffer.
        byte enableA = buffer[0];
        byte enableB = buffer[1];
        byte enableC = buffer[2];

        ret = UsbControlTransfer.controlIn(usbSerialDevice, gpioInfoRegister, 0, 0, buffer);
        if(ret < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }

        byte dirA = buffer[0];
        byte dirB = buffer[1];
        byte dirC = buffer[2];
        byte valA = buffer[3];
        byte valB = buffer[4];
        byte valC = buffer[5];

        short gpioEnable = 0;
        short gpioDir = 0;
        short gpioVal = 0;
        // Each line copies one port bit into its logical bit and leaves the mask unchanged
        // otherwise. Example on a CH9102X: with enableB 0x28 and enableC 0x01, port B bits 3 and 5
        // give logical pins 0 and 1 and port C bit 0 gives logical pin 5, so gpioEnable is 0x0023.
        if(chipModel == ChipModel.CHIP_CH9102X) {
            gpioEnable = (enableB & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(0)) : gpioEnable;
            gpioEnable = (enableB & pinMask(5)) != 0 ? (short) (gpioEnable | pinMask(1)) : gpioEnable;
            gpioEnable = (enableB & pinMask(1)) != 0 ? (short) (gpioEnable | pinMask(2)) : gpioEnable;
            gpioEnable = (enableB & pinMask(7)) != 0 ? (short) (gpioEnable | pinMask(3)) : gpioEnable;
            gpioEnable = (enableC & pinMask(0)) != 0 ? (short) (gpioEnable | pinMask(5)) : gpioEnable;
            gpioEnable = (enableB & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(6)) : gpioEnable;

            gpioDir = (dirB & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(0)) : gpioDir;
            gpioDir = (dirB & pinMask(5)) != 0 ? (short) (gpioDir | pinMask(1)) : gpioDir;
            gpioDir = (dirB & pinMask(1)) != 0 ? (short) (gpioDir | pinMask(2)) : gpioDir;
            gpioDir = (dirB & pinMask(7)) != 0 ? (short) (gpioDir | pinMask(3)) : gpioDir;
            gpioDir = (dirC & pinMask(0)) != 0 ? (short) (gpioDir | pinMask(5)) : gpioDir;
            gpioDir = (dirB & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(6)) : gpioDir;

            gpioVal = (valB & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(0)) : gpioVal;
            gpioVal = (valB & pinMask(5)) != 0 ? (short) (gpioVal | pinMask(1)) : gpioVal;
            gpioVal = (valB & pinMask(1)) != 0 ? (short) (gpioVal | pinMask(2)) : gpioVal;
            gpioVal = (valB & pinMask(7)) != 0 ? (short) (gpioVal | pinMask(3)) : gpioVal;
            gpioVal = (valC & pinMask(0)) != 0 ? (short) (gpioVal | pinMask(5)) : gpioVal;
            gpioVal = (valB & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(6)) : gpioVal;
        } else if(chipModel == ChipModel.CHIP_CH9102F) {
            gpioEnable = (enableB & pinMask(1)) != 0 ? (short) (gpioEnable | pinMask(0)) : gpioEnable;
            gpioEnable = (enableB & pinMask(7)) != 0 ? (short) (gpioEnable | pinMask(1)) : gpioEnable;
            gpioEnable = (enableB & pinMask(4)) != 0 ? (short) (gpioEnable | pinMask(2)) : gpioEnable;
            gpioEnable = (enableB & pinMask(6)) != 0 ? (short) (gpioEnable | pinMask(3)) : gpioEnable;
            gpioEnable = (enableB & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(4)) : gpioEnable;

            gpioDir = (dirB & pinMask(1)) != 0 ? (short) (gpioDir | pinMask(0)) : gpioDir;
            gpioDir = (dirB & pinMask(7)) != 0 ? (short) (gpioDir | pinMask(1)) : gpioDir;
            gpioDir = (dirB & pinMask(4)) != 0 ? (short) (gpioDir | pinMask(2)) : gpioDir;
            gpioDir = (dirB & pinMask(6)) != 0 ? (short) (gpioDir | pinMask(3)) : gpioDir;
            gpioDir = (dirB & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(4)) : gpioDir;

            gpioVal = (valB & pinMask(1)) != 0 ? (short) (gpioVal | pinMask(0)) : gpioVal;
            gpioVal = (valB & pinMask(7)) != 0 ? (short) (gpioVal | pinMask(1)) : gpioVal;
            gpioVal = (valB & pinMask(4)) != 0 ? (short) (gpioVal | pinMask(2)) : gpioVal;
            gpioVal = (valB & pinMask(6)) != 0 ? (short) (gpioVal | pinMask(3)) : gpioVal;
            gpioVal = (valB & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(4)) : gpioVal;
        } else if(chipModel == ChipModel.CHIP_CH9103M) {
            // GPIO0 -> PA3
            gpioEnable = (enableA & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(0)) : gpioEnable;
            gpioDir = (dirA & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(0)) : gpioDir;
            gpioVal = (valA & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(0)) : gpioVal;
            // GPIO1 -> PA2
            gpioEnable = (enableA & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(1)) : gpioEnable;
            gpioDir = (dirA & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(1)) : gpioDir;
            gpioVal = (valA & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(1)) : gpioVal;
            // GPIO2 -> PC2
            gpioEnable = (enableC & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(2)) : gpioEnable;
            gpioDir = (dirC & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(2)) : gpioDir;
            gpioVal = (valC & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(2)) : gpioVal;
            // GPIO3 -> PB6
            gpioEnable = (enableB & pinMask(6)) != 0 ? (short) (gpioEnable | pinMask(3)) : gpioEnable;
            gpioDir = (dirB & pinMask(6)) != 0 ? (short) (gpioDir | pinMask(3)) : gpioDir;
            gpioVal = (valB & pinMask(6)) != 0 ? (short) (gpioVal | pinMask(3)) : gpioVal;
            // GPIO4 -> PA0
            gpioEnable = (enableA & pinMask(0)) != 0 ? (short) (gpioEnable | pinMask(4)) : gpioEnable;
            gpioDir = (dirA & pinMask(0)) != 0 ? (short) (gpioDir | pinMask(4)) : gpioDir;
            gpioVal = (valA & pinMask(0)) != 0 ? (short) (gpioVal | pinMask(4)) : gpioVal;
            // GPIO5 -> PA6
            gpioEnable = (enableA & pinMask(6)) != 0 ? (short) (gpioEnable | pinMask(5)) : gpioEnable;
            gpioDir = (dirA & pinMask(6)) != 0 ? (short) (gpioDir | pinMask(5)) : gpioDir;
            gpioVal = (valA & pinMask(6)) != 0 ? (short) (gpioVal | pinMask(5)) : gpioVal;
            // GPIO6 -> PB3
            gpioEnable = (enableB & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(6)) : gpioEnable;
            gpioDir = (dirB & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(6)) : gpioDir;
            gpioVal = (valB & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(6)) : gpioVal;
            // GPIO7 -> PB5
            gpioEnable = (enableB & pinMask(5)) != 0 ? (short) (gpioEnable | pinMask(7)) : gpioEnable;
            gpioDir = (dirB & pinMask(5)) != 0 ? (short) (gpioDir | pinMask(7)) : gpioDir;
            gpioVal = (valB & pinMask(5)) != 0 ? (short) (gpioVal | pinMask(7)) : gpioVal;
            // GPIO8 -> PC0
            gpioEnable = (enableC & pinMask(0)) != 0 ? (short) (gpioEnable | pinMask(8)) : gpioEnable;
            gpioDir = (dirC & pinMask(0)) != 0 ? (short) (gpioDir | pinMask(8)) : gpioDir;
            gpioVal = (valC & pinMask(0)) != 0 ? (short) (gpioVal | pinMask(8)) : gpioVal;
            // GPIO9 -> PB2
            gpioEnable = (enableB & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(9)) : gpioEnable;
            gpioDir = (dirB & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(9)) : gpioDir;
            gpioVal = (valB & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(9)) : gpioVal;
            // GPIO10 -> PA5
            gpioEnable = (enableA & pinMask(5)) != 0 ? (short) (gpioEnable | pinMask(10)) : gpioEnable;
            gpioDir = (dirA & pinMask(5)) != 0 ? (short) (gpioDir | pinMask(10)) : gpioDir;
            gpioVal = (valA & pinMask(5)) != 0 ? (short) (gpioVal | pinMask(10)) : gpioVal;
            // GPIO11 -> PB4
            gpioEnable = (enableB & pinMask(4)) != 0 ? (short) (gpioEnable | pinMask(11)) : gpioEnable;
            gpioDir = (dirB & pinMask(4)) != 0 ? (short) (gpioDir | pinMask(11)) : gpioDir;
            gpioVal = (valB & pinMask(4)) != 0 ? (short) (gpioVal | pinMask(11)) : gpioVal;
        } else if(chipModel == ChipModel.CHIP_CH9101UH) {
            // GPIO0 -> PC2
            gpioEnable = (enableC & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(0)) : gpioEnable;
            gpioDir = (dirC & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(0)) : gpioDir;
            gpioVal = (valC & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(0)) : gpioVal;
            // GPIO1 -> PC3
            gpioEnable = (enableC & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(1)) : gpioEnable;
            gpioDir = (dirC & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(1)) : gpioDir;
            gpioVal = (valC & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(1)) : gpioVal;
            // GPIO2 -> PA3
            gpioEnable = (enableA & pinMask(3)) != 0 ? (short) (gpioEnable | pinMask(2)) : gpioEnable;
            gpioDir = (dirA & pinMask(3)) != 0 ? (short) (gpioDir | pinMask(2)) : gpioDir;
            gpioVal = (valA & pinMask(3)) != 0 ? (short) (gpioVal | pinMask(2)) : gpioVal;
            // GPIO3 -> PA2
            gpioEnable = (enableA & pinMask(2)) != 0 ? (short) (gpioEnable | pinMask(3)) : gpioEnable;
            gpioDir = (dirA & pinMask(2)) != 0 ? (short) (gpioDir | pinMask(3)) : gpioDir;
            gpioVal = (valA & pinMask(2)) != 0 ? (short) (gpioVal | pinMask(3)) : gpioVal;
            // GPIO4 -> PA5
            gpioEnable = (enableA & pinMask(5)) != 0 ? (short) (gpioEnable | pinMask(4)) : gpioEnable;
            gpioDir = (dirA & pinMask(5)) != 0 ? (short) (gpioDir | pinMask(4)) : gpioDir;
            gpioVal = (valA & pinMask(5)) != 0 ? (short) (gpioVal | pinMask(4)) : gpioVal;
            // GPIO6 -> PB4
            gpioEnable = (enableB & pinMask(4)) != 0 ? (short) (gpioEnable | pinMask(6)) : gpioEnable;
            gpioDir = (dirB & pinMask(4)) != 0 ? (short) (gpioDir | pinMask(6)) : gpioDir;
            gpioVal = (valB & pinMask(4)) != 0 ? (short) (gpioVal | pinMask(6)) : gpioVal;
        }
        // The masks are handed over as shorts, and the callers cast the accessors back to short
        // before testing bits.
        return new GpioRegisterSnapshot(gpioEnable, gpioDir, gpioVal);
    }
}
