/*
 * Reads and changes the chip's GPIO pins through USB control transfers, treating pins as banks of
 * six. For a pin, index / 6 picks the bank sent in the wValue slot, and index % 6 picks the bit
 * tested with ChipGpio2.pinMask. Each read fetches a 4-byte block: the enable request gives enable
 * bits in byte 1, and the info request gives direction bits in byte 1 and level bits in byte 3.
 * writeGpioLevel calls readGpio first, and configureGpio rewrites one bank's enable block, so
 * other pins keep their settings. Failed reads throw GpioException, and writes return a boolean.
 */
package usb.gpio;

import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import usb.exception.GpioException;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioInfo;
import app.codec.LogUtil;
import transfer.UsbControlTransfer;

/**
 * 通过UsbDeviceConnection按Bank操作芯片GPIO，每个Bank 6个GPIO
 */
public class ChipGpioBank {

    /**
     * Request codes for UsbControlTransfer: enable bits are read with gpioEnableReg but written
     * with gpioDirReg, direction and level are read together with gpioInfoReg, and levels are
     * written with gpioLevelReg.
     */
    public static int gpioEnableReg = 0xAD, gpioInfoReg = 0xA9, gpioDirReg = 0xAA, gpioLevelReg = 0xAB;

    /**
     * 查询GPIO状态
     */
    public static List<GpioInfo> listGpios(UsbDeviceConnection deviceConnection) throws GpioException {
        // Always returns 24 entries, six per bank for banks 0 to 3, with indexes 0 to 23 in order,
        // whatever the attached chip offers. Each bank costs two control transfers.
        List<GpioInfo> res = new ArrayList<>();
        // One buffer serves both reads of every bank, so each block's bytes are copied into locals
        // before the next transfer overwrites it.
        byte[] gpioBytes = new byte[4];
        int len;
        for (int i = 0; i < 4; i++) {
            //获取GPIO使能状态
            len = UsbControlTransfer.controlIn(deviceConnection, gpioEnableReg, i, 0, gpioBytes);
            // A negative length counts as a failed transfer and aborts the whole listing, so
            // entries already gathered are dropped with the local list.
            if (len < 0) {
                throw new GpioException("failed to obtain chip GPIO enable status");
            }
            byte gpios = gpioBytes[0];
            byte gpioBankH = gpioBytes[1];
            byte gpioBankH1 = gpioBytes[2];
            byte gpioBankL1 = gpioBytes[3];
            //获取GPIO方向和电平
            len = UsbControlTransfer.controlIn(deviceConnection, gpioInfoReg, i, 0x0, gpioBytes);
            if (len < 0) {
                throw new GpioException("failed to obtain chip GPIO information");
            }
            byte dirGpios = gpioBytes[0];
            byte dirGpioBankH = gpioBytes[1];
            byte dirGpioBankH1 = gpioBytes[2];
            byte dirGpioBankL1 = gpioBytes[3];

            GpioInfo info = null;
            // Pin j of bank i becomes index i * 6 + j, so bank 2, pin 3 is GPIO 15. Enable comes
            // from enable byte 1, direction from info byte 1 (set bit means OUT) and level from
            // info byte 3 (set bit means HIGH).
            for (int j = 0; j < 6; j++) {
                //gpio 是否使能
                boolean enable = (gpioBankH & ChipGpio2.pinMask(j)) != 0;
                //gpio 方向
                GpioDirection dir = (dirGpioBankH & ChipGpio2.pinMask(j)) != 0 ? GpioDirection.OUT : GpioDirection.IN;
                //gpio 电平
                GpioConfig level = (dirGpioBankL1 & ChipGpio2.pinMask(j)) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
                info = new GpioInfo((i * 6) + j, enable, dir, level);
                res.add(info);
            }


        }
        return res;
    }


    /**
     * 查询GPIO电平
     */
    public static GpioConfig readGpioLevel(UsbDeviceConnection deviceConnection, int index) throws GpioException {
        // Index 14 gives bank 2 and bit position 2. Only the info block is fetched, so a level is
        // returned even for a disabled or input pin.
        int bank = index / 6, pos = (index % 6);
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO方向和电平
        len = UsbControlTransfer.controlIn(deviceConnection, gpioInfoReg, bank, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte dirGpios = gpioBytes[0];
        byte dirGpioBankH = gpioBytes[1];
        byte dirGpioBankH1 = gpioBytes[2];
        byte dirGpioBankL1 = gpioBytes[3];

        //gpio 电平
        GpioConfig dir = (dirGpioBankL1 & ChipGpio2.pinMask(pos)) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
        return dir;
    }

    /**
     * 写GPIO电平，注意GPIO方向必须为输出
     */
    public static boolean writeGpioLevel(UsbDeviceConnection deviceConnection, int index, @NonNull GpioConfig value) throws GpioException {
        int bank = index / 6, pos = (index % 6);
        // Costs two control transfers before the write, and a failure in either surfaces as
        // GpioException rather than a false result.
        GpioInfo info = readGpio(deviceConnection, index);

        //GPIO没有使能
        if (!info.isEnabled()) {
            throw new GpioException("this gpio isn't enabled");
        }
        //GPIO不是输出模式
        if (info.getDirection() != GpioDirection.OUT) {
            throw new GpioException("this gpio's dir isn't out");
        }

        // The bank number is shifted into the upper nibble of a byte, so bank 2 becomes 0x20;
        // banks 0 to 3 fit without loss.
        byte v_index = (byte) ((bank & 0xFF) << 4);
        byte val = 0;
        val |= 0 << pos;
        byte v = (byte) (0 << pos);
        // val_level is the one-bit mask for the pin, built from 1 << pos rather than pinMask. v
        // becomes that mask for HIGH and stays 0 for LOW, because 0 << pos is 0.
        byte val_level = (byte) (1 << pos);
        v = value == GpioConfig.HIGH ? val_level : v;

        // Since val is 0, wValue carries only the shifted bank, and wIndex holds the pin mask in
        // its low byte and the new level bits in its high byte. Index 8 set HIGH gives bank 1 and
        // pos 2, so wValue = 0x0010 and wIndex = 0x0404; set LOW, wIndex = 0x0004.
        int wValue = (v_index & 0xFF) | (val & 0xFF); // 高字节
        int wIndex = (val_level & 0xFF) | ((v & 0xFF) << 8); // 低字节
        // True only when controlOut reports a non-negative result; the new level is not read back.
        return UsbControlTransfer.controlOut(deviceConnection, gpioLevelReg, wValue, wIndex, 2000) >= 0;
    }

    /**
     * 配置GPIO使能和方向
     */
    public static boolean configureGpio(UsbDeviceConnection deviceConnection, int index, boolean enable, @NonNull GpioDirection out) throws GpioException {
        // Read-modify-write of one bank's enable block: only this pin's bits in bytes 1 and 3
        // change, and the block goes back through gpioDirReg.
        int bank = index / 6, pos = (index % 6);
        LogUtil.logDebug("enable Chip GPIO index: " + (index));
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(deviceConnection, gpioEnableReg, bank, 0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }

        byte enableGpios = gpioBytes[0];
        byte enableGpioBankH = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];

        if (enable) {
            enableGpioBankH = (byte) (enableGpioBankH | ChipGpio2.pinMask(pos));
        } else {
            enableGpioBankH = (byte) (enableGpioBankH & ~(ChipGpio2.pinMask(pos)));
        }

        // Byte 3 of the enable block takes the direction bit, set for OUT and cleared for IN.
        if (out == GpioDirection.OUT) {
            enableGpioBankL1 = (byte) (enableGpioBankL1 | ChipGpio2.pinMask(pos));
        } else {
            enableGpioBankL1 = (byte) (enableGpioBankL1 & ~(ChipGpio2.pinMask(pos)));
        }

        // Bank号放在wValue低字节的高4位
        int wValue = (((byte) (((bank & 0xFF) << 4) | (enableGpios & 0xFF))) & 0xFF) | (((byte) (enableGpioBankH1 & 0xFF)) & 0xFF) << 8;
        // wValue packs (bank << 4) | byte 0 into its low byte and byte 2 into its high byte, while
        // wIndex carries byte 1 low and byte 3 high. For bank 1 with modified bytes 0x00, 0x05,
        // 0x00, 0x04, wValue = 0x0010 and wIndex = 0x0405.
        int wIndex = (((byte) (enableGpioBankH & 0xFF)) & 0xFF) | (((byte) (enableGpioBankL1 & 0xFF)) & 0xFF) << 8;
        return UsbControlTransfer.controlOut(deviceConnection, gpioDirReg, wValue, wIndex, 2000) >= 0;

    }


    /**
     * 查询单个GPIO的使能、方向和电平
     */
    public static GpioInfo readGpio(UsbDeviceConnection deviceConnection, int index) throws GpioException {
        // Decodes one pin from the same bytes listGpios uses (enable byte 1, info bytes 1 and 3),
        // so both agree for the same pin, and keeps the caller's index in the GpioInfo.
        int bank = index / 6, pos = (index % 6);
        boolean enable = false;
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(deviceConnection, ChipGpioBank.gpioEnableReg, bank, 0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }

        byte enableGpios = gpioBytes[0];
        byte enableGpioBankH = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];

        //获取GPIO方向和电平
        len = UsbControlTransfer.controlIn(deviceConnection, ChipGpioBank.gpioInfoReg, bank, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte dirGpios = gpioBytes[0];
        byte dirGpioBankH = gpioBytes[1];
        byte dirGpioBankH1 = gpioBytes[2];
        byte dirGpioBankL1 = gpioBytes[3];
        enable = (enableGpioBankH & ChipGpio2.pinMask(pos)) != 0;
        GpioDirection dir = (dirGpioBankH & ChipGpio2.pinMask(pos)) != 0 ? GpioDirection.OUT : GpioDirection.IN;
        GpioConfig level = (dirGpioBankL1 & ChipGpio2.pinMask(pos)) != 0 ? GpioConfig.HIGH : GpioConfig.LOW;
        return new GpioInfo(index, enable, dir, level);
    }

}
