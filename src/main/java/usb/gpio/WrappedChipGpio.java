/*
 * Runs the same GPIO protocol as UsbChipGpio, but every transfer goes through a UsbSerialDevice
 * instead of a raw connection. All pins form one 16-bit set, read with bank argument 0.
 * writeGpioLevel depends on readGpioStatus for its checks, and configureGpio rewrites the enable
 * block with one pin's bits changed.
 */
package usb.gpio;

import androidx.annotation.NonNull;

import usb.exception.GpioException;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioRegisterSnapshot;
import app.codec.LogUtil;
import app.usb.UsbSerialDevice;
import transfer.UsbControlTransfer;

/**
 * 直接操作串口芯片GPIO
 */
public class WrappedChipGpio {

    /**
     * Separate copies of the request codes; changing them here leaves the other GPIO classes
     * untouched.
     */
    public static int gpioEnableReg = 0xAD, gpioInfoReg = 0xA9, gpioDirReg = 0xAA, gpioLevelReg = 0xAB;

    /**
     * 查询GPIO状态
     */
    public static GpioRegisterSnapshot readGpioStatus(UsbSerialDevice serialDevice) throws GpioException {
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(serialDevice, gpioEnableReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }
        byte enableGpioBankH = gpioBytes[0];
        byte enableGpioBankL = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];
        //获取GPIO方向和电平
        len = UsbControlTransfer.controlIn(serialDevice, gpioInfoReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte dirGpioBankH = gpioBytes[0];
        byte dirGpioBankL = gpioBytes[1];

        byte dirGpioBankH1 = gpioBytes[2];
        byte dirGpioBankL1 = gpioBytes[3];


        // Enable and direction are packed from bytes 0 (high) and 1 (low) of their blocks, and
        // level from info bytes 2 (high) and 3 (low). Info bytes 0x00, 0x0F, 0x00, 0x0C give
        // direction 0x000F and level 0x000C.
        return new GpioRegisterSnapshot(
                (short) (((enableGpioBankH & 0xFF) << 8) | (enableGpioBankL & 0xFF)),
                (short) (((dirGpioBankH & 0xFF) << 8) | (dirGpioBankL & 0xFF)),
                (short) ((dirGpioBankL1 & 0xFF) | ((dirGpioBankH1 & 0xFF) << 8)));
    }


    /**
     * 写GPIO电平，注意GPIO方向必须为输出
     */
    public static boolean writeGpioLevel(UsbSerialDevice serialDevice, int index, @NonNull GpioConfig value) throws GpioException {
        // Throws GpioException unless the pin's bit is set in both the enable and direction words,
        // so the pin must already be enabled and set as an output.
        GpioRegisterSnapshot snapshot = readGpioStatus(serialDevice);
        short gpioEnable = (short) snapshot.enabled();
        short dir = (short) snapshot.direction();
        short v = (short) snapshot.level();
        //GPIO没有使能
        if ((gpioEnable & ChipGpio2.pinMask(index)) == 0) {
            throw new GpioException("this gpio isn't enabled");
        }
        //GPIO不是输出模式
        if ((dir & ChipGpio2.pinMask(index)) == 0) {
            throw new GpioException("this gpio's dir isn't out");
        }
        short i = (short) (1 << index);

        if (value == GpioConfig.HIGH) {
            v = (short) (v | ChipGpio2.pinMask(index));
        } else {
            v = (short) (v & ~(ChipGpio2.pinMask(index)));
        }
        short val = (short) (i & 0xffff);
        // Index 3 set LOW with prior level 0x00FF and a level mask of 0x0008: i = 0x0008 and v =
        // 0x00F7, so wValue = 0x0000 and wIndex = 0xF708.
        int wValue = ((val & 0xFF00) >> 8) | (v & 0xFF00); // 高字节
        int wIndex = (val & 0x00FF) | ((v & 0x00FF) << 8); // 低字节
        return UsbControlTransfer.controlOut(serialDevice, gpioLevelReg, wValue, wIndex, 2000) >= 0;
    }

    /**
     * 配置GPIO使能和方向
     */
    public static boolean configureGpio(UsbSerialDevice serialDevice, int index, boolean enable, @NonNull GpioDirection out) throws GpioException {
        // Only the enable block is read. Its bytes 0 and 1 form the enable word and bytes 2 and 3
        // the direction word, and one pin's bit in each is set or cleared before both go to
        // gpioDirReg.
        LogUtil.logDebug("enable Chip GPIO index: " + (index));
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(serialDevice, gpioEnableReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }

        byte enableGpioBankH = gpioBytes[0];
        byte enableGpioBankL = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];

        int enableWord = ((enableGpioBankH & 0xFF) << 8) | (enableGpioBankL & 0xFF);
        int directionWord = (enableGpioBankL1 & 0xFF) | ((enableGpioBankH1 & 0xFF) << 8);

        if (enable) {
            enableWord = enableWord | ChipGpio2.pinMask(index);
        } else {
            enableWord = enableWord & ~(ChipGpio2.pinMask(index));
        }

        if (out == GpioDirection.OUT) {
            directionWord = directionWord | ChipGpio2.pinMask(index);
        } else {
            directionWord = directionWord & ~(ChipGpio2.pinMask(index));
        }


        // enableWord = 0x1234 and directionWord = 0xABCD give wValue 0xAB12 and wIndex 0xCD34,
        // with enable in the low half of each.
        int wValue = (((byte) (enableWord >> 8)) & 0xFF) | (((byte) (directionWord >> 8)) & 0xFF) << 8; // 高字节 -- H
        int wIndex = (((byte) (enableWord & 0xFF)) & 0xFF) | (((byte) (directionWord & 0xFF)) & 0xFF) << 8; // 低字节-- L

        // Returns whether controlOut gave a non-negative result; the new settings are not read
        // back.
        return UsbControlTransfer.controlOut(serialDevice, gpioDirReg, wValue, wIndex, 2000) >= 0;

    }

    /**
     * 查询GPIO电平
     */
    public static short readGpioValue(UsbSerialDevice serialDevice) throws GpioException {
        // Reads only the info block and returns its bytes 2 and 3 as a level word, matching
        // readGpioStatus(...).level() with one transfer instead of two.
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO信息
        len = UsbControlTransfer.controlIn(serialDevice, gpioInfoReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte v2 = gpioBytes[2];
        byte v1 = gpioBytes[3];

        // Byte 2 is the high half, so 0x00 and 0x21 give 0x0021.
        return (short) ((v2 & 0xFF) << 8 | (v1 & 0xFF));
    }
}
