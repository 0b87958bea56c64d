/*
 * Drives the chip's GPIOs over a UsbDeviceConnection as one flat 16-bit set: reads pass 0 as the
 * bank argument, and pin indexes go straight to ChipGpio2.pinMask. readGpioStatus packs the enable
 * and info blocks into a GpioRegisterSnapshot. writeGpioLevel uses that snapshot to check the pin
 * before a masked level write, and configureGpio does a read-modify-write of the enable block.
 * Read failures throw GpioException.
 */
package usb.gpio;

import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import usb.exception.GpioException;
import usb.gpio2.GpioConfig;
import usb.gpio2.GpioDirection;
import usb.gpio2.GpioRegisterSnapshot;
import app.codec.LogUtil;
import transfer.UsbControlTransfer;

/**
 * 通过UsbDeviceConnection操作芯片GPIO
 */
public class UsbChipGpio {

    /**
     * Same request code values as ChipGpioBank, but separate fields, so reassigning one class's
     * codes leaves the other's unchanged.
     */
    public static int gpioEnableReg = 0xAD, gpioInfoReg = 0xA9, gpioDirReg = 0xAA, gpioLevelReg = 0xAB;

    /**
     * 查询GPIO状态
     */
    public static GpioRegisterSnapshot readGpioStatus(UsbDeviceConnection deviceConnection) throws GpioException {
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(deviceConnection, gpioEnableReg, 0, 0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }
        byte enableGpioBankH = gpioBytes[0];
        byte enableGpioBankL = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];
        //获取GPIO方向和电平
        len = UsbControlTransfer.controlIn(deviceConnection, gpioInfoReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte dirGpioBankH = gpioBytes[0];
        byte dirGpioBankL = gpioBytes[1];
        byte dirGpioBankH1 = gpioBytes[2];
        byte dirGpioBankL1 = gpioBytes[3];


        // Big-endian packing: enable bytes 0x12, 0x34 give enabled 0x1234, and info bytes 0xAB,
        // 0xCD, 0x01, 0x02 give direction 0xABCD and level 0x0102. Values of 0x8000 and above
        // become negative shorts, and the later bit masks still read them correctly.
        return new GpioRegisterSnapshot(
                (short) (((enableGpioBankH & 0xFF) << 8) | (enableGpioBankL & 0xFF)),
                (short) (((dirGpioBankH & 0xFF) << 8) | (dirGpioBankL & 0xFF)),
                (short) ((dirGpioBankL1 & 0xFF) | ((dirGpioBankH1 & 0xFF) << 8)));
    }


    /**
     * 写GPIO电平，注意GPIO方向必须为输出
     */
    public static boolean writeGpioLevel(UsbDeviceConnection deviceConnection, int index, @NonNull GpioConfig value) throws GpioException {
        // Two reads happen before the write, and either failing throws before anything is sent.
        GpioRegisterSnapshot snapshot = readGpioStatus(deviceConnection);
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
        // i is the one-bit mask from 1 << index, so only indexes 0 to 15 fit the 16-bit word.
        // Index 15 gives a negative short, which the byte masks below still read as bit 15.
        short i = (short) (1 << index);

        // The whole current level word is updated, so the other pins' levels are sent back as
        // read.
        if (value == GpioConfig.HIGH) {
            v = (short) (v | ChipGpio2.pinMask(index));
        } else {
            v = (short) (v & ~(ChipGpio2.pinMask(index)));
        }
        short val = (short) (i & 0xffff);
        // The high bytes of the pin mask and the level go to wValue (mask low, level high), and
        // the low bytes go to wIndex the same way. Index 9 set HIGH with prior level 0x0001 and a
        // level mask of 0x0200: i = 0x0200 and v = 0x0201, so wValue = 0x0202 and wIndex = 0x0100.
        int wValue = ((val & 0xFF00) >> 8) | (v & 0xFF00); // 高字节
        int wIndex = (val & 0x00FF) | ((v & 0x00FF) << 8); // 低字节
        return UsbControlTransfer.controlOut(deviceConnection, gpioLevelReg, wValue, wIndex, 2000) >= 0;
    }

    /**
     * 配置GPIO使能和方向
     */
    public static boolean configureGpio(UsbDeviceConnection deviceConnection, int index, boolean enable, @NonNull GpioDirection out) throws GpioException {
        LogUtil.logDebug("enable Chip GPIO index: " + (index));
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO使能状态
        len = UsbControlTransfer.controlIn(deviceConnection, gpioEnableReg, 0, 0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO enable status");
        }

        byte enableGpioBankH = gpioBytes[0];
        byte enableGpioBankL = gpioBytes[1];
        byte enableGpioBankH1 = gpioBytes[2];
        byte enableGpioBankL1 = gpioBytes[3];

        // Enable bits come from bytes 0 and 1, and the direction word from bytes 3 (low) and 2
        // (high) of the same enable block, so the info register is not read here.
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


        // High bytes go to wValue and low bytes to wIndex, with enable in each low half.
        // enableWord = 0x1234 and directionWord = 0xABCD give wValue 0xAB12 and wIndex 0xCD34.
        int wValue = (((byte) (enableWord >> 8)) & 0xFF) | (((byte) (directionWord >> 8)) & 0xFF) << 8; // 高字节 -- H
        int wIndex = (((byte) (enableWord & 0xFF)) & 0xFF) | (((byte) (directionWord & 0xFF)) & 0xFF) << 8; // 低字节-- L
        return UsbControlTransfer.controlOut(deviceConnection, gpioDirReg, wValue, wIndex, 2000) >= 0;

    }

    /**
     * 查询GPIO电平
     */
    public static short readGpioValue(UsbDeviceConnection deviceConnection) throws GpioException {
        // One transfer returns the same word as readGpioStatus(...).level(), from bytes 2 and 3 of
        // the info block; 0x01 and 0x80 give 0x0180.
        byte[] gpioBytes = new byte[4];
        int len;
        //获取GPIO信息
        len = UsbControlTransfer.controlIn(deviceConnection, gpioInfoReg, 0, 0x0, gpioBytes);
        if (len < 0) {
            throw new GpioException("failed to obtain chip GPIO information");
        }
        byte v2 = gpioBytes[2];
        byte v1 = gpioBytes[3];

        return (short) ((v2 & 0xFF) << 8 | (v1 & 0xFF));
    }


}
