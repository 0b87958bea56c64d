/*
 * Reads and changes the GPIO pins of USB serial chips through vendor control transfers, presenting
 * each chip's pins as one 16-bit mask where bit i stands for pin i. On most chip types the pins
 * are scattered over three port bytes (A, B, C) with a different bit layout per type. The read
 * paths gather those bits into the logical mask, and the write paths scatter them back. Every
 * write is read-modify-write: it reads the current enable and status bytes, changes only the
 * mapped bits, and sends two control-out requests. Two chip types hand every operation to
 * UsbChipGpio instead.
 */
package usb.gpio;

import android.hardware.usb.UsbDevice;

import java.util.concurrent.ConcurrentHashMap;

import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import usb.gpio2.GpioRegisterSnapshot;
import usb.exception.GpioException;

/**
 * @class ChipGpio
 * @brief Driver class of Chip Gpio
 */
public class ChipGpio {

    /*** Data ***/
    public static int chipConfigRegister = 0x5F;
    /**
     * Request code for the first control-out in writeGpioBits, which carries the changed-bit masks
     * and the level bytes for ports A and B; despite the name, no method here uses it to write
     * direction.
     */
    public static int dirWriteRegister = 0xAB;
    /**
     * Request code for the 8-byte status read: bytes 0 to 2 are taken as the direction bytes of
     * ports A, B and C, and bytes 3 to 5 as their level bytes.
     */
    public static int gpioStatusRegister = 0xA9;
    /**
     * Request code for reading the enable bytes; bytes 0 to 2 of the reply are the enable bytes of
     * ports A, B and C.
     */
    public static int enableReadRegister = 0xAD;
    /**
     * Request code for the first write in writeGpioRegisters; its value packs enable A (low byte)
     * with direction A (high byte), and its index packs enable B with direction B.
     */
    public static int enableWriteRegister = 0xAA;
    /**
     * Request code for the second write of both write methods; value is direction C in the low
     * byte and level C in the high byte, and index is enable C alone.
     */
    public static int valueWriteRegister = 0xAC;

    /**
     * Per-device state keyed by UsbDevice; in this class only removeDevice touches it, and the
     * concurrent map lets that removal run alongside other threads using the map.
     */
    public static ConcurrentHashMap<UsbDevice, GpioDeviceState> connectedChipStates =
        new ConcurrentHashMap<>();

    /*** Method ***/

    public static short bitMask(int index) {
        // Indexes 0 to 15 give one set bit, e.g. 3 gives 0x0008; index 15 yields the negative
        // short -32768, which still tests correctly, and indexes 16 and up are cut to 0, so such
        // pins never match. When this is ANDed with a sign-extended byte, bit 7 still works: a
        // byte with bit 7 set is negative, and ANDing it with 0x80 leaves 0x80.
        return (short) (1 << index);
    }

    public static String byteToBits(byte value) {
        // Masking with 0xFF stops sign extension, so a negative byte does not shift ones into the
        // tested bits.
        int unsigned = value & 0xFF;
        StringBuilder sb = new StringBuilder();
        // Walks from the highest bit down, so the output reads most significant first: for
        // example, 0x05 gives "00000101".
        for (int i = 0; i < 8; i++) {
            sb.append(((unsigned & (0x80 >> i)) != 0) ? "1" : "0");
        }
        return sb.toString();
    }

    public static String shortToBits(short value) {
        // Same idea as byteToBits, but over 16 bits: for example, 0x0021 gives "0000000000100001".
        int unsigned = value & 0xFFFF;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(((unsigned & (0x8000 >> i)) != 0) ? "1" : "0");
        }
        return sb.toString();
    }

    /**
     * Every "#n" trace call in this class passes through here, so its string is still built,
     * including the bit-string conversion, before being dropped.
     */
    public static void log(String message) {
        // debug output is discarded
    }

    /**
     * @brief read GPIO information of the USB chip
     * @return Result including state mask of enable, direction and value
     */
    public static GpioRegisterSnapshot readGpioRegisters(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo) throws usb.exception.GpioException {
        // These two chip types bypass the port-byte decoding entirely; UsbChipGpio produces the
        // whole snapshot for them.
        chip.ChipType chipType = chipInfo.getChipType();
        if (chipType == chip.ChipType.CHIP_CH344L || chipType == chip.ChipType.CHIP_CH344Q) {
            return UsbChipGpio.readGpioStatus(connection);
        }

        // One buffer serves both reads, so the enable bytes must be copied out before the status
        // read overwrites it.
        byte[] result = new byte[8];
        short gpioEnable = 0;
        short gpioDir = 0;
        short gpioVal = 0;

        // A negative return counts as failure and becomes a GpioException; value and index are
        // both 0 for this read.
        int ret = transfer.UsbControlTransfer.controlIn(connection, enableReadRegister, 0, 0, result);
        if (ret < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }
        // Copied now because the next transfer reuses the same buffer.
        byte enableA = result[0];
        byte enableB = result[1];
        byte enableC = result[2];

        // The second read supplies both the direction bytes and the level bytes in one reply.
        ret = transfer.UsbControlTransfer.controlIn(connection, gpioStatusRegister, 0, 0, result);
        if (ret < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte dirA = result[0];
        byte dirB = result[1];
        byte dirC = result[2];
        byte valA = result[3];
        byte valB = result[4];
        byte valC = result[5];

        // Each line moves one port bit into one logical pin bit, and the same table is applied to
        // enable, direction and level. For example, enable B = 0x28 (bits 3 and 5) gives
        // gpioEnable = 0x0003. Logical pin 4 has no source in this branch, so it always reads as
        // disabled, input and low.
        if (chipType == chip.ChipType.CHIP_CH9102X) {
            if ((enableB & bitMask(3)) != 0) gpioEnable |= bitMask(0);
            if ((enableB & bitMask(5)) != 0) gpioEnable |= bitMask(1);
            if ((enableB & bitMask(1)) != 0) gpioEnable |= bitMask(2);
            if ((enableB & bitMask(7)) != 0) gpioEnable |= bitMask(3);
            if ((enableC & bitMask(0)) != 0) gpioEnable |= bitMask(5);
            if ((enableB & bitMask(2)) != 0) gpioEnable |= bitMask(6);
            if ((dirB & bitMask(3)) != 0) gpioDir |= bitMask(0);
            if ((dirB & bitMask(5)) != 0) gpioDir |= bitMask(1);
            if ((dirB & bitMask(1)) != 0) gpioDir |= bitMask(2);
            if ((dirB & bitMask(7)) != 0) gpioDir |= bitMask(3);
            if ((dirC & bitMask(0)) != 0) gpioDir |= bitMask(5);
            if ((dirB & bitMask(2)) != 0) gpioDir |= bitMask(6);
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valB & bitMask(5)) != 0) gpioVal |= bitMask(1);
            if ((valB & bitMask(1)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(7)) != 0) gpioVal |= bitMask(3);
            if ((valC & bitMask(0)) != 0) gpioVal |= bitMask(5);
            if ((valB & bitMask(2)) != 0) gpioVal |= bitMask(6);

        } else if (chipType == chip.ChipType.CHIP_CH9102F) {
            if ((enableB & bitMask(1)) != 0) gpioEnable |= bitMask(0);
            if ((enableB & bitMask(7)) != 0) gpioEnable |= bitMask(1);
            if ((enableB & bitMask(4)) != 0) gpioEnable |= bitMask(2);
            if ((enableB & bitMask(6)) != 0) gpioEnable |= bitMask(3);
            if ((enableB & bitMask(3)) != 0) gpioEnable |= bitMask(4);
            if ((dirB & bitMask(1)) != 0) gpioDir |= bitMask(0);
            if ((dirB & bitMask(7)) != 0) gpioDir |= bitMask(1);
            if ((dirB & bitMask(4)) != 0) gpioDir |= bitMask(2);
            if ((dirB & bitMask(6)) != 0) gpioDir |= bitMask(3);
            if ((dirB & bitMask(3)) != 0) gpioDir |= bitMask(4);
            if ((valB & bitMask(1)) != 0) gpioVal |= bitMask(0);
            if ((valB & bitMask(7)) != 0) gpioVal |= bitMask(1);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(6)) != 0) gpioVal |= bitMask(3);
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(4);

        } else if (chipType == chip.ChipType.CHIP_CH9103M) {
            if ((enableA & bitMask(3)) != 0) gpioEnable |= bitMask(0);
            if ((enableA & bitMask(2)) != 0) gpioEnable |= bitMask(1);
            if ((enableC & bitMask(2)) != 0) gpioEnable |= bitMask(2);
            if ((enableB & bitMask(6)) != 0) gpioEnable |= bitMask(3);
            if ((enableA & bitMask(0)) != 0) gpioEnable |= bitMask(4);
            if ((enableA & bitMask(6)) != 0) gpioEnable |= bitMask(5);
            if ((enableB & bitMask(3)) != 0) gpioEnable |= bitMask(6);
            if ((enableB & bitMask(5)) != 0) gpioEnable |= bitMask(7);
            if ((enableC & bitMask(0)) != 0) gpioEnable |= bitMask(8);
            if ((enableB & bitMask(2)) != 0) gpioEnable |= bitMask(9);
            if ((enableA & bitMask(5)) != 0) gpioEnable |= bitMask(10);
            if ((enableB & bitMask(4)) != 0) gpioEnable |= bitMask(11);

            if ((dirA & bitMask(3)) != 0) gpioDir |= bitMask(0);
            if ((dirA & bitMask(2)) != 0) gpioDir |= bitMask(1);
            if ((dirC & bitMask(2)) != 0) gpioDir |= bitMask(2);
            if ((dirB & bitMask(6)) != 0) gpioDir |= bitMask(3);
            if ((dirA & bitMask(0)) != 0) gpioDir |= bitMask(4);
            if ((dirA & bitMask(6)) != 0) gpioDir |= bitMask(5);
            if ((dirB & bitMask(3)) != 0) gpioDir |= bitMask(6);
            if ((dirB & bitMask(5)) != 0) gpioDir |= bitMask(7);
            if ((dirC & bitMask(0)) != 0) gpioDir |= bitMask(8);
            if ((dirB & bitMask(2)) != 0) gpioDir |= bitMask(9);
            if ((dirA & bitMask(5)) != 0) gpioDir |= bitMask(10);
            if ((dirB & bitMask(4)) != 0) gpioDir |= bitMask(11);

            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valA & bitMask(2)) != 0) gpioVal |= bitMask(1);
            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(6)) != 0) gpioVal |= bitMask(3);
            if ((valA & bitMask(0)) != 0) gpioVal |= bitMask(4);
            if ((valA & bitMask(6)) != 0) gpioVal |= bitMask(5);
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(6);
            if ((valB & bitMask(5)) != 0) gpioVal |= bitMask(7);
            if ((valC & bitMask(0)) != 0) gpioVal |= bitMask(8);
            if ((valB & bitMask(2)) != 0) gpioVal |= bitMask(9);
            if ((valA & bitMask(5)) != 0) gpioVal |= bitMask(10);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(11);

        } else if (chipType == chip.ChipType.CHIP_CH9101UH ||
            chipType == chip.ChipType.CHIP_CH9101U ||
            chipType == chip.ChipType.CHIP_CH9101H) {
            if ((enableC & bitMask(2)) != 0) gpioEnable |= bitMask(0);
            if ((enableC & bitMask(3)) != 0) gpioEnable |= bitMask(1);
            if ((enableA & bitMask(3)) != 0) gpioEnable |= bitMask(2);
            if ((enableA & bitMask(2)) != 0) gpioEnable |= bitMask(3);
            if ((enableA & bitMask(5)) != 0) gpioEnable |= bitMask(4);
            if ((enableB & bitMask(4)) != 0) gpioEnable |= bitMask(6);

            if ((dirC & bitMask(2)) != 0) gpioDir |= bitMask(0);
            if ((dirC & bitMask(3)) != 0) gpioDir |= bitMask(1);
            if ((dirA & bitMask(3)) != 0) gpioDir |= bitMask(2);
            if ((dirA & bitMask(2)) != 0) gpioDir |= bitMask(3);
            if ((dirA & bitMask(5)) != 0) gpioDir |= bitMask(4);
            if ((dirB & bitMask(4)) != 0) gpioDir |= bitMask(6);

            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(0);
            if ((valC & bitMask(3)) != 0) gpioVal |= bitMask(1);
            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(2);
            if ((valA & bitMask(2)) != 0) gpioVal |= bitMask(3);
            if ((valA & bitMask(5)) != 0) gpioVal |= bitMask(4);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(6);

        } else if (chipType == chip.ChipType.CHIP_CH9101RY) {
            if ((enableA & bitMask(3)) != 0) gpioEnable |= bitMask(0);
            if ((enableC & bitMask(3)) != 0) gpioEnable |= bitMask(1);
            if ((enableC & bitMask(2)) != 0) gpioEnable |= bitMask(2);
            if ((enableB & bitMask(4)) != 0) gpioEnable |= bitMask(3);
            if ((dirA & bitMask(3)) != 0) gpioDir |= bitMask(0);
            if ((dirC & bitMask(3)) != 0) gpioDir |= bitMask(1);
            if ((dirC & bitMask(2)) != 0) gpioDir |= bitMask(2);
            if ((dirB & bitMask(4)) != 0) gpioDir |= bitMask(3);
            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valC & bitMask(3)) != 0) gpioVal |= bitMask(1);
            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(3);
        }

        // A type that matches no branch, null included, still performs both transfers but returns
        // all-zero masks.
        return new GpioRegisterSnapshot(gpioEnable, gpioDir, gpioVal);
    }

    /**
     * @brief get the current list of gpio configuration
     * @return List of gpio info, contains all information retrieved from the
     * device
     */
    public static java.util.List<usb.gpio2.GpioInfo> getGpioList(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo, int count) throws usb.exception.GpioException {
        // Checks run before any USB traffic: first a known type, then the type's supported flag.
        chip.ChipType type = chipInfo.getChipType();
        if (type == null)
            throw new GpioException("failed to obtain chip detailed type");

        if (!type.supported)
            throw new GpioException("the library doesn't support gpio of the chip");

        // This call also covers the two delegated chip types, since readGpioRegisters branches to
        // UsbChipGpio for them.
        GpioRegisterSnapshot registers = readGpioRegisters(connection, chipInfo);
        // The snapshot fields are narrowed to short, which keeps their low 16 bits, one per
        // logical pin.
        short gEnable = (short) registers.enabled();
        short gDir = (short) registers.direction();
        short gVal = (short) registers.level();

        log("#3 Enable->" + shortToBits(gEnable));
        log("#3 gpioDir->" + shortToBits(gDir));
        log("#3 gpioVal->" + shortToBits(gVal));

        java.util.ArrayList<usb.gpio2.GpioInfo> list = new java.util.ArrayList<>();
        // count comes from the caller and is not checked against pinCount. A count of zero or less
        // returns an empty list, and indexes 16 and up always report disabled, IN and LOW, because
        // bitMask gives 0 there.
        for (int i = 0; i < count; i++) {
            // A set direction bit means OUT and a set level bit means HIGH. For example, with gDir
            // = 0x0002, pin 1 is OUT and pin 0 is IN.
            boolean enable = (gEnable & bitMask(i)) != 0;
            usb.gpio2.GpioDirection dir = (gDir & bitMask(i)) != 0 ? usb.gpio2.GpioDirection.OUT
                : usb.gpio2.GpioDirection.IN;
            usb.gpio2.GpioConfig val = (gVal & bitMask(i)) != 0 ? usb.gpio2.GpioConfig.HIGH
                : usb.gpio2.GpioConfig.LOW;
            list.add(new usb.gpio2.GpioInfo(i, enable, dir, val));
        }
        return list;
    }

    /**
     * @brief write the enable and direction masks to the chip's port registers
     * @return write status
     */
    public static boolean writeGpioRegisters(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipType chipType,
        short enableRegister,
        short directionRegister) throws usb.exception.GpioException {
        // The current bytes are read first so that bits this method does not map are written back
        // as they were.
        byte enableA, enableB, enableC, dirA, dirB, dirC, valA, valB, valC;
        byte[] tempArr = new byte[8];
        // Unlike the read paths, a failed transfer here returns false instead of throwing.
        int ret = transfer.UsbControlTransfer.controlIn(connection, enableReadRegister, 0, 0, tempArr);
        if (ret < 0)
            return false;
        enableA = tempArr[0];
        enableB = tempArr[1];
        enableC = tempArr[2];

        ret = transfer.UsbControlTransfer.controlIn(connection, gpioStatusRegister, 0, 0, tempArr);
        if (ret < 0)
            return false;
        dirA = tempArr[0];
        dirB = tempArr[1];
        dirC = tempArr[2];
        valA = tempArr[3];
        valB = tempArr[4];
        valC = tempArr[5];

        // Trace of the port bytes before the change, paired with the "#5" trace after it.
        log("#4 enableA->" + byteToBits(enableA));
        log("#4 enableB->" + byteToBits(enableB));
        log("#4 enableC->" + byteToBits(enableC));
        log("#4 dirA->" + byteToBits(dirA));
        log("#4 dirB->" + byteToBits(dirB));
        log("#4 dirC->" + byteToBits(dirC));
        log("#4 valA->" + byteToBits(valA));
        log("#4 valB->" + byteToBits(valB));
        log("#4 valC->" + byteToBits(valC));

        // For each mapped pin, a set enableRegister bit sets the port enable bit and copies the
        // directionRegister bit into the port direction bit; a clear enable bit clears only the
        // enable bit and leaves direction as read. For example, enableRegister bit 0 = 1 and
        // directionRegister bit 0 = 0 give enable B |= 0x08 and direction B &= ~0x08. Logical bits
        // with no port bit, such as bit 4 here, are ignored.
        if (chipType == chip.ChipType.CHIP_CH9102X) {
            if ((enableRegister & bitMask(0)) != 0) {
                enableB |= bitMask(3);
                // ~bitMask works on the int-promoted value, so the AND keeps every other bit, and
                // the byte cast drops the high bits that sign extension added.
                dirB = ((directionRegister & bitMask(0)) != 0) ? (byte) (dirB | bitMask(3))
                    : (byte) (dirB & (~bitMask(3)));
            } else
                enableB &= ~bitMask(3);

            if ((enableRegister & bitMask(1)) != 0) {
                enableB |= bitMask(5);
                dirB = ((directionRegister & bitMask(1)) != 0) ? (byte) (dirB | bitMask(5))
                    : (byte) (dirB & (~bitMask(5)));
            } else
                enableB &= ~bitMask(5);

            if ((enableRegister & bitMask(2)) != 0) {
                enableB |= bitMask(1);
                dirB = ((directionRegister & bitMask(2)) != 0) ? (byte) (dirB | bitMask(1))
                    : (byte) (dirB & (~bitMask(1)));
            } else
                enableB &= ~bitMask(1);

            if ((enableRegister & bitMask(3)) != 0) {
                enableB |= bitMask(7);
                dirB = ((directionRegister & bitMask(3)) != 0) ? (byte) (dirB | bitMask(7))
                    : (byte) (dirB & (~bitMask(7)));
            } else
                enableB &= ~bitMask(7);

            if ((enableRegister & bitMask(5)) != 0) {
                enableC |= bitMask(0);
                dirC = ((directionRegister & bitMask(5)) != 0) ? (byte) (dirC | bitMask(0))
                    : (byte) (dirC & (~bitMask(0)));
            } else
                enableC &= ~bitMask(0);

            if ((enableRegister & bitMask(6)) != 0) {
                enableB |= bitMask(2);
                dirB = ((directionRegister & bitMask(6)) != 0) ? (byte) (dirB | bitMask(2))
                    : (byte) (dirB & (~bitMask(2)));
            } else
                enableB &= ~bitMask(2);

        } else if (chipType == chip.ChipType.CHIP_CH9102F) {
            if ((enableRegister & bitMask(0)) != 0) {
                enableB |= bitMask(1);
                dirB = ((directionRegister & bitMask(0)) != 0) ? (byte) (dirB | bitMask(1))
                    : (byte) (dirB & (~bitMask(1)));
            } else
                enableB &= ~bitMask(1);

            if ((enableRegister & bitMask(1)) != 0) {
                enableB |= bitMask(7);
                dirB = ((directionRegister & bitMask(1)) != 0) ? (byte) (dirB | bitMask(7))
                    : (byte) (dirB & (~bitMask(7)));
            } else
                enableB &= ~bitMask(7);

            if ((enableRegister & bitMask(2)) != 0) {
                enableB |= bitMask(4);
                dirB = ((directionRegister & bitMask(2)) != 0) ? (byte) (dirB | bitMask(4))
                    : (byte) (dirB & (~bitMask(4)));
            } else
                enableB &= ~bitMask(4);

            if ((enableRegister & bitMask(3)) != 0) {
                enableB |= bitMask(6);
                dirB = ((directionRegister & bitMask(3)) != 0) ? (byte) (dirB | bitMask(6))
                    : (byte) (dirB & (~bitMask(6)));
            } else
                enableB &= ~bitMask(6);

            if ((enableRegister & bitMask(4)) != 0) {
                enableB |= bitMask(3);
                dirB = ((directionRegister & bitMask(4)) != 0) ? (byte) (dirB | bitMask(3))
                    : (byte) (dirB & (~bitMask(3)));
            } else
                enableB &= ~bitMask(3);
        } else if (chipType == chip.ChipType.CHIP_CH9103M) {
            if ((enableRegister & bitMask(0)) != 0) {
                enableA |= bitMask(3);
                dirA = ((directionRegister & bitMask(0)) != 0) ? (byte) (dirA | bitMask(3))
                    : (byte) (dirA & (~bitMask(3)));
            } else
                enableA &= ~bitMask(3);

            if ((enableRegister & bitMask(1)) != 0) {
                enableA |= bitMask(2);
                dirA = ((directionRegister & bitMask(1)) != 0) ? (byte) (dirA | bitMask(2))
                    : (byte) (dirA & (~bitMask(2)));
            } else
                enableA &= ~bitMask(2);

            if ((enableRegister & bitMask(2)) != 0) {
                enableC |= bitMask(2);
                dirC = ((directionRegister & bitMask(2)) != 0) ? (byte) (dirC | bitMask(2))
                    : (byte) (dirC & (~bitMask(2)));
            } else
                enableC &= ~bitMask(2);

            if ((enableRegister & bitMask(3)) != 0) {
                enableB |= bitMask(6);
                dirB = ((directionRegister & bitMask(3)) != 0) ? (byte) (dirB | bitMask(6))
                    : (byte) (dirB & (~bitMask(6)));
            } else
                enableB &= ~bitMask(6);

            if ((enableRegister & bitMask(4)) != 0) {
                enableA |= bitMask(0);
                dirA = ((directionRegister & bitMask(4)) != 0) ? (byte) (dirA | bitMask(0))
                    : (byte) (dirA & (~bitMask(0)));
            } else
                enableA &= ~bitMask(0);

            if ((enableRegister & bitMask(5)) != 0) {
                enableA |= bitMask(6);
                dirA = ((directionRegister & bitMask(5)) != 0) ? (byte) (dirA | bitMask(6))
                    : (byte) (dirA & (~bitMask(6)));
            } else
                enableA &= ~bitMask(6);

            if ((enableRegister & bitMask(6)) != 0) {
                enableB |= bitMask(3);
                dirB = ((directionRegister & bitMask(6)) != 0) ? (byte) (dirB | bitMask(3))
                    : (byte) (dirB & (~bitMask(3)));
            } else
                enableB &= ~bitMask(3);

            if ((enableRegister & bitMask(7)) != 0) {
                enableB |= bitMask(5);
                dirB = ((directionRegister & bitMask(7)) != 0) ? (byte) (dirB | bitMask(5))
                    : (byte) (dirB & (~bitMask(5)));
            } else
                enableB &= ~bitMask(5);

            if ((enableRegister & bitMask(8)) != 0) {
                enableC |= bitMask(0);
                dirC = ((directionRegister & bitMask(8)) != 0) ? (byte) (dirC | bitMask(0))
                    : (byte) (dirC & (~bitMask(0)));
            } else
                enableC &= ~bitMask(0);

            if ((enableRegister & bitMask(9)) != 0) {
                enableB |= bitMask(2);
                dirB = ((directionRegister & bitMask(9)) != 0) ? (byte) (dirB | bitMask(2))
                    : (byte) (dirB & (~bitMask(2)));
            } else
                enableB &= ~bitMask(2);

            if ((enableRegister & bitMask(10)) != 0) {
                enableA |= bitMask(5);
                dirA = ((directionRegister & bitMask(10)) != 0) ? (byte) (dirA | bitMask(5))
                    : (byte) (dirA & (~bitMask(5)));
            } else
                enableA &= ~bitMask(5);

            if ((enableRegister & bitMask(11)) != 0) {
                enableB |= bitMask(4);
                dirB = ((directionRegister & bitMask(11)) != 0) ? (byte) (dirB | bitMask(4))
                    : (byte) (dirB & (~bitMask(4)));
            } else
                enableB &= ~bitMask(4);

        } else if (chipType == chip.ChipType.CHIP_CH9101UH ||
            chipType == chip.ChipType.CHIP_CH9101U ||
            chipType == chip.ChipType.CHIP_CH9101H) {
            if ((enableRegister & bitMask(0)) != 0) {
                enableC |= bitMask(2);
                dirC = ((directionRegister & bitMask(0)) != 0) ? (byte) (dirC | bitMask(2))
                    : (byte) (dirC & (~bitMask(2)));
            } else
                enableC &= ~bitMask(2);

            if ((enableRegister & bitMask(1)) != 0) {
                enableC |= bitMask(3);
                dirC = ((directionRegister & bitMask(1)) != 0) ? (byte) (dirC | bitMask(3))
                    : (byte) (dirC & (~bitMask(3)));
            } else
                enableC &= ~bitMask(3);

            if ((enableRegister & bitMask(2)) != 0) {
                enableA |= bitMask(3);
                dirA = ((directionRegister & bitMask(2)) != 0) ? (byte) (dirA | bitMask(3))
                    : (byte) (dirA & (~bitMask(3)));
            } else
                enableA &= ~bitMask(3);

            if ((enableRegister & bitMask(3)) != 0) {
                enableA |= bitMask(2);
                dirA = ((directionRegister & bitMask(3)) != 0) ? (byte) (dirA | bitMask(2))
                    : (byte) (dirA & (~bitMask(2)));
            } else
                enableA &= ~bitMask(2);

            if ((enableRegister & bitMask(4)) != 0) {
                enableA |= bitMask(5);
                dirA = ((directionRegister & bitMask(4)) != 0) ? (byte) (dirA | bitMask(5))
                    : (byte) (dirA & (~bitMask(5)));
            } else
                enableA &= ~bitMask(5);

            if ((enableRegister & bitMask(6)) != 0) {
                enableB |= bitMask(4);
                dirB = ((directionRegister & bitMask(6)) != 0) ? (byte) (dirB | bitMask(4))
                    : (byte) (dirB & (~bitMask(4)));
            } else
                enableB &= ~bitMask(4);

        }else if (chipType == chip.ChipType.CHIP_CH9101RY){
            if ((enableRegister & bitMask(0)) != 0) {
                enableA |= bitMask(3);
                dirA = ((directionRegister & bitMask(0)) != 0) ? (byte) (dirA | bitMask(3))
                    : (byte) (dirA & (~bitMask(3)));
            } else
                enableA &= ~bitMask(3);

            if ((enableRegister & bitMask(1)) != 0) {
                enableC |= bitMask(3);
                dirC = ((directionRegister & bitMask(1)) != 0) ? (byte) (dirC | bitMask(3))
                    : (byte) (dirC & (~bitMask(3)));
            } else
                enableC &= ~bitMask(3);

            if ((enableRegister & bitMask(2)) != 0) {
                enableC |= bitMask(2);
                dirC = ((directionRegister & bitMask(2)) != 0) ? (byte) (dirC | bitMask(2))
                    : (byte) (dirC & (~bitMask(2)));
            } else
                enableC &= ~bitMask(2);

            if ((enableRegister & bitMask(3)) != 0) {
                enableB |= bitMask(4);
                dirB = ((directionRegister & bitMask(3)) != 0) ? (byte) (dirB | bitMask(4))
                    : (byte) (dirB & (~bitMask(4)));
            } else
                enableB &= ~bitMask(4);


        }

        log("#5 enableA->" + byteToBits(enableA));
        log("#5 enableB->" + byteToBits(enableB));
        log("#5 enableC->" + byteToBits(enableC));
        log("#5 dirA->" + byteToBits(dirA));
        log("#5 dirB->" + byteToBits(dirB));
        log("#5 dirC->" + byteToBits(dirC));
        log("#5 valA->" + byteToBits(valA));
        log("#5 valB->" + byteToBits(valB));
        log("#5 valC->" + byteToBits(valC));

        // Each port pair is packed low | high << 8; the & 0xff stops a negative byte from filling
        // the high byte with ones. For example, enable A = 0x0C and direction A = 0x04 give value
        // 0x040C.
        ret = transfer.UsbControlTransfer.controlOut(connection, enableWriteRegister,
            (enableA & 0xff) | ((dirA & 0xff) << 8), (enableB & 0xff) | ((dirB & 0xff) << 8), 2000);
        // Port A and B changes are sent first. A false return after this point can mean they were
        // applied but the port C write failed.
        if (ret < 0)
            return false;
        // The level of port C goes back exactly as read, since this method changes only enable and
        // direction bytes.
        ret = transfer.UsbControlTransfer.controlOut(connection, valueWriteRegister,
            (dirC & 0xff) | ((valC & 0xff) << 8), (enableC & 0xff), 2000);
        if (ret < 0)
            return false;
        return true;
    }

    /**
     * @brief write level to the specified gpio
     * @return set status
     */
    public static boolean setGpioValue(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo,
        int id,
        @androidx.annotation.NonNull usb.gpio2.GpioConfig level) throws usb.exception.GpioException {
        // Validation runs in order: type known, type supported, then index below the type's
        // pinCount. Each failure throws before any transfer.
        chip.ChipType chipType = chipInfo.getChipType();
        if (chipType == null)
            throw new GpioException("failed to obtain chip detailed type");

        if (!chipType.supported)
            throw new GpioException("the library doesn't support gpio of the chip");

        if (id < 0 || id >= chipType.pinCount())
            throw new GpioException("the gpio index is invalid");

        // The delegated chip types skip the enable and direction checks below; UsbChipGpio handles
        // the whole request.
        if (chipType == chip.ChipType.CHIP_CH344L || chipType == chip.ChipType.CHIP_CH344Q)
            return UsbChipGpio.writeGpioLevel(connection, id, level);

        // The state is read first so the pin can be rejected unless it is enabled and set to
        // output.
        GpioRegisterSnapshot registers = readGpioRegisters(connection, chipInfo);
        short gEnable = (short) registers.enabled();
        short gDir = (short) registers.direction();
        short gVal = (short) registers.level();

        if ((gEnable & bitMask(id)) == 0)
            throw new GpioException("this gpio isn't enabled");

        if ((gDir & bitMask(id)) == 0)
            throw new GpioException("this gpio's dir isn't out");

        // Only bit id of gVal matters from here, because the mask passed below selects that single
        // pin; the other level bits just carry what was read.
        if (level == GpioConfig.HIGH)
            gVal |= bitMask(id);
        else
            gVal &= ~bitMask(id);

        // This local shares the method's name, which Java allows; calls written bitMask(...) still
        // reach the method.
        short bitMask = bitMask(id);
        // writeGpioBits re-reads the port bytes and checks enable and direction again per port bit
        // before changing the level.
        return writeGpioBits(connection, chipType, bitMask, gVal);
    }

    /**
     * @brief set gpio info for specific index
     * @return set status
     */
    public static boolean configureGpio(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo,
        int id,
        boolean enable,
        @androidx.annotation.NonNull usb.gpio2.GpioDirection dir) throws usb.exception.GpioException {
        // Same validation order as setGpioValue, so a bad index throws before any USB traffic.
        chip.ChipType chipType = chipInfo.getChipType();
        if (chipType == null)
            throw new GpioException("failed to obtain chip detailed type");

        if (!chipType.supported)
            throw new GpioException("the library doesn't support gpio of the chip");

        if (id < 0 || id >= chipType.pinCount())
            throw new GpioException("the gpio index is invalid");

        // These types are configured entirely by UsbChipGpio, so the port-byte path below never
        // runs for them.
        if (chipType == chip.ChipType.CHIP_CH344L || chipType == chip.ChipType.CHIP_CH344Q)
            return UsbChipGpio.configureGpio(connection, id, enable, dir);

        // The current masks are read so that only pin id changes; every other pin's enable and
        // direction is written back as read.
        GpioRegisterSnapshot registers = readGpioRegisters(connection, chipInfo);
        short gEnable = (short) registers.enabled();
        short gDir = (short) registers.direction();
        short gVal = (short) registers.level();
        log("#1 Enable->" + shortToBits(gEnable));
        log("#1 gpioDir->" + shortToBits(gDir));
        log("#1 gpioVal->" + shortToBits(gVal));

        // For example, gEnable = 0x0005, id = 1 and enable = true give 0x0007; with enable =
        // false, bit 1 is cleared instead.
        short enableMask = enable ? (short) (gEnable | bitMask(id))
            : (short) (gEnable & ~bitMask(id));
        // Direction is set in the mask even when the pin is being disabled, but writeGpioRegisters
        // copies direction only for enabled pins, so a disabled pin's direction bit stays as the
        // device had it.
        short directionMask = dir == GpioDirection.OUT ? (short) (gDir | bitMask(id))
            : (short) (gDir & ~bitMask(id));

        log("#2 Enable->" + shortToBits(enableMask));
        log("#2 gpioDir->" + shortToBits(directionMask));
        log("#2 gpioVal->" + shortToBits(gVal));

        // Its boolean result is returned unchanged; a failed transfer shows up as false rather
        // than an exception.
        return writeGpioRegisters(connection, chipType, enableMask, directionMask);
    }

    /**
     * @brief get state of the specified gpio
     * @return GPIO information retrieved from the device
     */
    public static GpioInfo getGpioState(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo,
        int id) throws usb.exception.GpioException {
        // Same three checks as the setters, so callers get an exception for a bad index instead of
        // a LOW, disabled result.
        chip.ChipType chipType = chipInfo.getChipType();
        if (chipType == null)
            throw new GpioException("failed to obtain chip detailed type");

        if (!chipType.supported)
            throw new GpioException("the library doesn't support gpio of the chip");

        if (id < 0 || id >= chipType.pinCount())
            throw new GpioException("the gpio index is invalid");

        // No type check is needed here for the delegated chips, because readGpioRegisters already
        // sends them to UsbChipGpio.
        GpioRegisterSnapshot registers = readGpioRegisters(connection, chipInfo);
        short gEnable = (short) registers.enabled();
        short gDir = (short) registers.direction();
        short gVal = (short) registers.level();

        // Decoded the same way as one entry of getGpioList: a set bit means enabled, OUT or HIGH
        // respectively.
        boolean enable = (gEnable & bitMask(id)) != 0;
        GpioDirection dir = (gDir & bitMask(id)) != 0 ? usb.gpio2.GpioDirection.OUT
            : usb.gpio2.GpioDirection.IN;
        GpioConfig val = (gVal & bitMask(id)) != 0 ? usb.gpio2.GpioConfig.HIGH
            : usb.gpio2.GpioConfig.LOW;

        return new usb.gpio2.GpioInfo(id, enable, dir, val);
    }

    /**
     * @brief  read the current value of all gpio pins
     * @return value that reads from the chip
     */
    public static short readGpioValues(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo) throws usb.exception.GpioException {
        // Unlike the other entry points, this one does not check the supported flag; it logs the
        // type and goes on.
        chip.ChipType chipType = chipInfo.getChipType();
        if (chipType == null)
            throw new GpioException("failed to obtain chip detailed type");
        else
            app.codec.LogUtil.logDebug("success to get chip detailed type: " + chipType.toString());

        // For these two types the whole result comes from UsbChipGpio.
        if (chipType == chip.ChipType.CHIP_CH344L || chipType == chip.ChipType.CHIP_CH344Q)
            return UsbChipGpio.readGpioValue(connection);

        byte[] result = new byte[8];
        short gpioVal = 0;

        // Only the status read is needed, because levels come from bytes 3 to 5 and enable state
        // plays no part in the result.
        int ret = transfer.UsbControlTransfer.controlIn(connection, gpioStatusRegister, 0, 0, result);
        if (ret < 0)
            throw new GpioException("failed to obtain chip GPIO information");
        byte dirA = result[0];
        byte dirB = result[1];
        byte dirC = result[2];
        byte valA = result[3];
        byte valB = result[4];
        byte valC = result[5];

        // These level tables repeat the level part of readGpioRegisters, so a layout change must
        // be made in every copy.
        if (chipType == chip.ChipType.CHIP_CH9102X) {
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valB & bitMask(5)) != 0) gpioVal |= bitMask(1);
            if ((valB & bitMask(1)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(7)) != 0) gpioVal |= bitMask(3);
            if ((valC & bitMask(0)) != 0) gpioVal |= bitMask(5);
            if ((valB & bitMask(2)) != 0) gpioVal |= bitMask(6);

        } else if (chipType == chip.ChipType.CHIP_CH9102F) {
            if ((valB & bitMask(1)) != 0) gpioVal |= bitMask(0);
            if ((valB & bitMask(7)) != 0) gpioVal |= bitMask(1);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(6)) != 0) gpioVal |= bitMask(3);
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(4);

        } else if (chipType == chip.ChipType.CHIP_CH9103M) {
            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valA & bitMask(2)) != 0) gpioVal |= bitMask(1);
            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(6)) != 0) gpioVal |= bitMask(3);
            if ((valA & bitMask(0)) != 0) gpioVal |= bitMask(4);
            if ((valA & bitMask(6)) != 0) gpioVal |= bitMask(5);
            if ((valB & bitMask(3)) != 0) gpioVal |= bitMask(6);
            if ((valB & bitMask(5)) != 0) gpioVal |= bitMask(7);
            if ((valC & bitMask(0)) != 0) gpioVal |= bitMask(8);
            if ((valB & bitMask(2)) != 0) gpioVal |= bitMask(9);
            if ((valA & bitMask(5)) != 0) gpioVal |= bitMask(10);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(11);

        } else if (chipType == chip.ChipType.CHIP_CH9101UH ||
            chipType == chip.ChipType.CHIP_CH9101U ||
            chipType == chip.ChipType.CHIP_CH9101H) {
            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(0);
            if ((valC & bitMask(3)) != 0) gpioVal |= bitMask(1);
            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(2);
            if ((valA & bitMask(2)) != 0) gpioVal |= bitMask(3);
            if ((valA & bitMask(5)) != 0) gpioVal |= bitMask(4);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(6);
        } else if (chipType == chip.ChipType.CHIP_CH9101RY) {
            if ((valA & bitMask(3)) != 0) gpioVal |= bitMask(0);
            if ((valC & bitMask(3)) != 0) gpioVal |= bitMask(1);
            if ((valC & bitMask(2)) != 0) gpioVal |= bitMask(2);
            if ((valB & bitMask(4)) != 0) gpioVal |= bitMask(3);
        }
        // Pins with no port bit, and indexes past the chip's pin count, are always 0 in this
        // result.
        return gpioVal;
    }

    /**
     * @brief write levels of the masked gpios that are enabled and set to output
     * @return write status
     */
    public static boolean writeGpioBits(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipType chipType,
        short updatedVal,
        short newVal) throws usb.exception.GpioException {
        // bitA and bitB collect the port A and B bits being driven, and they are sent as the low
        // bytes of the first write; port C has no such collector.
        byte bitA = 0, bitB = 0;
        byte enableA, enableB, enableC, dirA, dirB, dirC, valA, valB, valC;
        byte[] tempArr = new byte[8];
        // The enable and status bytes are read fresh here, even when the caller has just read
        // them, so the checks below see device state at write time.
        int ret = transfer.UsbControlTransfer.controlIn(connection, enableReadRegister, 0, 0, tempArr);
        if (ret < 0)
            return false;
        enableA = tempArr[0];
        enableB = tempArr[1];
        enableC = tempArr[2];

        ret = transfer.UsbControlTransfer.controlIn(connection, gpioStatusRegister, 0, 0, tempArr);
        if (ret < 0)
            return false;
        dirA = tempArr[0];
        dirB = tempArr[1];
        dirC = tempArr[2];
        valA = tempArr[3];
        valB = tempArr[4];
        valC = tempArr[5];

        log("#6 enableA->" + byteToBits(enableA));
        log("#6 enableB->" + byteToBits(enableB));
        log("#6 enableC->" + byteToBits(enableC));
        log("#6 dirA->" + byteToBits(dirA));
        log("#6 dirB->" + byteToBits(dirB));
        log("#6 dirC->" + byteToBits(dirC));
        log("#6 valA->" + byteToBits(valA));
        log("#6 valB->" + byteToBits(valB));
        log("#6 valC->" + byteToBits(valC));

        // A pin changes only if it is in updatedVal and its port enable and direction bits are
        // both set; any other requested pin is skipped silently, and the method can still return
        // true.
        if (chipType == chip.ChipType.CHIP_CH9102X) {
            if ((updatedVal & bitMask(0)) != 0 && (enableB & bitMask(3)) != 0 && (dirB & bitMask(3)) != 0) {
                bitB |= bitMask(3);
                valB = ((newVal & bitMask(0)) != 0) ? (byte) (valB | bitMask(3))
                    : (byte) (valB & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(1)) != 0 && (enableB & bitMask(5)) != 0 && (dirB & bitMask(5)) != 0) {
                bitB |= bitMask(5);
                valB = ((newVal & bitMask(1)) != 0) ? (byte) (valB | bitMask(5))
                    : (byte) (valB & (~bitMask(5)));
            }

            if ((updatedVal & bitMask(2)) != 0 && (enableB & bitMask(1)) != 0 && (dirB & bitMask(1)) != 0) {
                bitB |= bitMask(1);
                valB = ((newVal & bitMask(2)) != 0) ? (byte) (valB | bitMask(1))
                    : (byte) (valB & (~bitMask(1)));
            }

            if ((updatedVal & bitMask(3)) != 0 && (enableB & bitMask(7)) != 0 && (dirB & bitMask(7)) != 0) {
                bitB |= bitMask(7);
                valB = ((newVal & bitMask(3)) != 0) ? (byte) (valB | bitMask(7))
                    : (byte) (valB & (~bitMask(7)));
            }

            // For port C pins only valC changes; the port C write below sends direction C, the new
            // level C and enable C.
            if ((updatedVal & bitMask(5)) != 0 && (enableC & bitMask(0)) != 0 && (dirC & bitMask(0)) != 0) {
                bitMask(0);
                valC = ((newVal & bitMask(5)) != 0) ? (byte) (valC | bitMask(0))
                    : (byte) (valC & (~bitMask(0)));
            }

            if ((updatedVal & bitMask(6)) != 0 && (enableB & bitMask(2)) != 0 && (dirB & bitMask(2)) != 0) {
                bitB |= bitMask(2);
                valB = ((newVal & bitMask(6)) != 0) ? (byte) (valB | bitMask(2))
                    : (byte) (valB & (~bitMask(2)));
            }

        } else if (chipType == chip.ChipType.CHIP_CH9102F) {
            if ((updatedVal & bitMask(0)) != 0 && (enableB & bitMask(1)) != 0 && (dirB & bitMask(1)) != 0) {
                bitB |= bitMask(1);
                valB = ((newVal & bitMask(0)) != 0) ? (byte) (valB | bitMask(1))
                    : (byte) (valB & (~bitMask(1)));
            }

            if ((updatedVal & bitMask(1)) != 0 && (enableB & bitMask(7)) != 0 && (dirB & bitMask(7)) != 0) {
                bitB |= bitMask(7);
                valB = ((newVal & bitMask(1)) != 0) ? (byte) (valB | bitMask(7))
                    : (byte) (valB & (~bitMask(7)));
            }

            // For example, updatedVal = newVal = 0x0004 with enable B and direction B bit 4 set
            // gives bitB = 0x10 and sets bit 4 of valB.
            if ((updatedVal & bitMask(2)) != 0 && (enableB & bitMask(4)) != 0 && (dirB & bitMask(4)) != 0) {
                bitB |= bitMask(4);

                if ((newVal & bitMask(2)) != 0)
                    valB |= bitMask(4);
                else
                    valB &= ~bitMask(4);
            }

            if ((updatedVal & bitMask(3)) != 0 && (enableB & bitMask(6)) != 0 && (dirB & bitMask(6)) != 0) {
                bitB |= bitMask(6);
                valB = ((newVal & bitMask(3)) != 0) ? (byte) (valB | bitMask(6))
                    : (byte) (valB & (~bitMask(6)));
            }

            if ((updatedVal & bitMask(4)) != 0 && (enableB & bitMask(3)) != 0 && (dirB & bitMask(3)) != 0) {
                bitB |= bitMask(3);
                valB = ((newVal & bitMask(4)) != 0) ? (byte) (valB | bitMask(3))
                    : (byte) (valB & (~bitMask(3)));
            }

        } else if (chipType == chip.ChipType.CHIP_CH9103M) {
            // Port A bits go into bitA here, so this layout is the one that sends a nonzero low
            // byte in the first write's value.
            if ((updatedVal & bitMask(0)) != 0 && (enableA & bitMask(3)) != 0 && (dirA & bitMask(3)) != 0) {
                bitA |= bitMask(3);

                valA = ((newVal & bitMask(0)) != 0) ? (byte) (valA | bitMask(3))
                    : (byte) (valA & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(1)) != 0 && (enableA & bitMask(2)) != 0 && (dirA & bitMask(2)) != 0) {
                bitA |= bitMask(2);
                valA = ((newVal & bitMask(1)) != 0) ? (byte) (valA | bitMask(2))
                    : (byte) (valA & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(2)) != 0 && (enableC & bitMask(2)) != 0 && (dirC & bitMask(2)) != 0) {
                bitMask(2);
                valC = ((newVal & bitMask(2)) != 0) ? (byte) (valC | bitMask(2))
                    : (byte) (valC & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(3)) != 0 && (enableB & bitMask(6)) != 0 && (dirB & bitMask(6)) != 0) {
                bitB |= bitMask(6);
                valB = ((newVal & bitMask(3)) != 0) ? (byte) (valB | bitMask(6))
                    : (byte) (valB & (~bitMask(6)));
            }

            if ((updatedVal & bitMask(4)) != 0 && (enableA & bitMask(0)) != 0 && (dirA & bitMask(0)) != 0) {
                bitA |= bitMask(0);
                valA = ((newVal & bitMask(4)) != 0) ? (byte) (valA | bitMask(0))
                    : (byte) (valA & (~bitMask(0)));
            }

            if ((updatedVal & bitMask(5)) != 0 && (enableA & bitMask(6)) != 0 && (dirA & bitMask(6)) != 0) {
                bitA |= bitMask(6);
                valA = ((newVal & bitMask(5)) != 0) ? (byte) (valA | bitMask(6))
                    : (byte) (valA & (~bitMask(6)));
            }

            if ((updatedVal & bitMask(6)) != 0 && (enableB & bitMask(3)) != 0 && (dirB & bitMask(3)) != 0) {
                bitB |= bitMask(3);
                valB = ((newVal & bitMask(6)) != 0) ? (byte) (valB | bitMask(3))
                    : (byte) (valB & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(7)) != 0 && (enableB & bitMask(5)) != 0 && (dirB & bitMask(5)) != 0) {
                bitB |= bitMask(5);
                valB = ((newVal & bitMask(7)) != 0) ? (byte) (valB | bitMask(5))
                    : (byte) (valB & (~bitMask(5)));
            }

            if ((updatedVal & bitMask(8)) != 0 && (enableC & bitMask(0)) != 0 && (dirC & bitMask(0)) != 0) {
                bitMask(0);
                valC = ((newVal & bitMask(8)) != 0) ? (byte) (valC | bitMask(0))
                    : (byte) (valC & (~bitMask(0)));
            }

            if ((updatedVal & bitMask(9)) != 0 && (enableB & bitMask(2)) != 0 && (dirB & bitMask(2)) != 0) {
                bitB |= bitMask(2);
                valB = ((newVal & bitMask(9)) != 0) ? (byte) (valB | bitMask(2))
                    : (byte) (valB & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(10)) != 0 && (enableA & bitMask(5)) != 0 && (dirA & bitMask(5)) != 0) {
                bitA |= bitMask(5);
                valA = ((newVal & bitMask(10)) != 0) ? (byte) (valA | bitMask(5))
                    : (byte) (valA & (~bitMask(5)));
            }

            if ((updatedVal & bitMask(11)) != 0 && (enableB & bitMask(4)) != 0 && (dirB & bitMask(4)) != 0) {
                bitB |= bitMask(4);
                valB = ((newVal & bitMask(11)) != 0) ? (byte) (valB | bitMask(4))
                    : (byte) (valB & (~bitMask(4)));
            }

        } else if (chipType == chip.ChipType.CHIP_CH9101UH ||
            chipType == chip.ChipType.CHIP_CH9101U ||
            chipType == chip.ChipType.CHIP_CH9101H) {

            if ((updatedVal & bitMask(0)) != 0 && (enableC & bitMask(2)) != 0 && (dirC & bitMask(2)) != 0) {
                bitMask(2);
                valC = ((newVal & bitMask(0)) != 0) ? (byte) (valC | bitMask(2))
                    : (byte) (valC & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(1)) != 0 && (enableC & bitMask(3)) != 0 && (dirC & bitMask(3)) != 0) {
                bitMask(3);
                valC = ((newVal & bitMask(1)) != 0) ? (byte) (valC | bitMask(3))
                    : (byte) (valC & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(2)) != 0 && (enableA & bitMask(3)) != 0 && (dirA & bitMask(3)) != 0) {
                bitA |= bitMask(3);
                valA = ((newVal & bitMask(2)) != 0) ? (byte) (valA | bitMask(3))
                    : (byte) (valA & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(3)) != 0 && (enableA & bitMask(2)) != 0 && (dirA & bitMask(2)) != 0) {
                bitA |= bitMask(2);
                valA = ((newVal & bitMask(3)) != 0) ? (byte) (valA | bitMask(2))
                    : (byte) (valA & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(4)) != 0 && (enableA & bitMask(5)) != 0 && (dirA & bitMask(5)) != 0) {
                bitA |= bitMask(5);
                valA = ((newVal & bitMask(4)) != 0) ? (byte) (valA | bitMask(5))
                    : (byte) (valA & (~bitMask(5)));
            }

            if ((updatedVal & bitMask(6)) != 0 && (enableB & bitMask(4)) != 0 && (dirB & bitMask(4)) != 0) {
                bitB |= bitMask(4);

                if ((newVal & bitMask(6)) != 0)
                    valB |= bitMask(4);
                else
                    valB &= ~bitMask(4);
            }

        }else if (chipType == chip.ChipType.CHIP_CH9101RY){
            if ((updatedVal & bitMask(0)) != 0 && (enableA & bitMask(3)) != 0 && (dirA & bitMask(3)) != 0) {
                bitA |= bitMask(3);
                valA = ((newVal & bitMask(0)) != 0) ? (byte) (valA | bitMask(3))
                    : (byte) (valA & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(1)) != 0 && (enableC & bitMask(3)) != 0 && (dirC & bitMask(3)) != 0) {
                bitMask(3);
                valC = ((newVal & bitMask(1)) != 0) ? (byte) (valC | bitMask(3))
                    : (byte) (valC & (~bitMask(3)));
            }

            if ((updatedVal & bitMask(2)) != 0 && (enableC & bitMask(2)) != 0 && (dirC & bitMask(2)) != 0) {
                bitMask(2);
                valC = ((newVal & bitMask(2)) != 0) ? (byte) (valC | bitMask(2))
                    : (byte) (valC & (~bitMask(2)));
            }

            if ((updatedVal & bitMask(3)) != 0 && (enableB & bitMask(4)) != 0 && (dirB & bitMask(4)) != 0) {
                bitB |= bitMask(4);

                if ((newVal & bitMask(3)) != 0)
                    valB |= bitMask(4);
                else
                    valB &= ~bitMask(4);
            }
        }

        // The trace labelled bitC prints direction C, since there is no port C mask variable.
        log("#7 bitA->" + byteToBits(bitA));
        log("#7 bitB->" + byteToBits(bitB));
        log("#7 bitC->" + byteToBits(dirC));
        log("#7 valA->" + byteToBits(valA));
        log("#7 valB->" + byteToBits(valB));
        log("#7 valC->" + byteToBits(valC));
        // value = bitA | valA << 8 and index = bitB | valB << 8. For example, bitB = 0x10 and valB
        // = 0x10 give index 0x1010, while value carries bitA = 0 with valA as read.
        ret = transfer.UsbControlTransfer.controlOut(connection, dirWriteRegister, (bitA & 0xff) | ((valA & 0xff) << 8),
            (bitB & 0xff) | ((valB & 0xff) << 8), 2000);
        // If this write succeeded and the next one fails, ports A and B may already hold the new
        // levels when false is returned.
        if (ret < 0)
            return false;
        // Same packing as the second write in writeGpioRegisters; enable C and direction C go back
        // as read, alongside the updated level C.
        ret = transfer.UsbControlTransfer.controlOut(connection, valueWriteRegister, (dirC & 0xff) | ((valC & 0xff) << 8),
            (enableC & 0xff), 2000);
        if (ret < 0)
            return false;
        return true;
    }

    /**
     * @brief get the maximum count of gpio
     * @return Count of Gpio
     */
    public static int getGpioCount(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo) throws usb.exception.GpioException {
        // The connection is not used; the count comes only from the chip type.
        chip.ChipType type = chipInfo.getChipType();
        if (type == null)
            throw new GpioException("failed to obtain chip detailed type");

        // Unsupported types throw instead of returning 0, so a count of 0 never stands for "no
        // GPIO".
        if (!type.supported)
            throw new GpioException("the library doesn't support gpio of the chip");

        return type.pinCount();
    }

    /***
     * @brief check if gpio is supported
     * @return true if gpio of the chip is supported.
     */
    public static boolean supportsGpio(android.hardware.usb.UsbDeviceConnection connection,
        chip.ChipInfo chipInfo) throws usb.exception.GpioException {
        // Only a missing type throws; an unsupported type returns false, unlike the other entry
        // points, which throw for it.
        chip.ChipType type = chipInfo.getChipType();
        if (type == null)
            throw new GpioException("failed to obtain chip detailed type");
        return type.supported;
    }


    public static void removeDevice(UsbDevice device) {
        // Returning early matters because ConcurrentHashMap rejects null keys with a
        // NullPointerException.
        if (device == null)
            return;
        // Removing a device that has no entry does nothing.
        connectedChipStates.remove(device);
    }
}
