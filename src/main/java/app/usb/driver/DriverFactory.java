/*
 * Single entry point for opening a device. It detects the chip type, picks the SerialDriver class
 * for it, asks that driver to build the ChipInfo for the device, and stamps the detected type onto
 * the result. Each stage that fails (unknown chip, no driver for the type, driver construction
 * throwing, or no config) ends with null, and openDriver's caller gets nothing partial.
 */
package app.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import app.codec.LogUtil;
import driver.Ch339Driver;
import driver.Ch340Driver;
import driver.Ch342Port;
import driver.Ch344LPort;
import driver.Ch344Port;
import driver.Ch346SerialPort;
import driver.Ch347SerialPort;
import driver.Ch9101Driver;
import driver.Ch9101Driver2;
import driver.Ch9102Driver;
import driver.Ch9102Driver2;
import driver.Ch9103Driver;
import driver.Ch9114Driver;
import driver.Ch9143Driver;
import driver.SerialDriver;
import chip.ChipInfo;
import chip.ChipType;

/**
 * 驱动工厂 - 根据芯片类型创建对应的驱动实例
 */
public class DriverFactory {

    /**
     * 打开驱动
     *
     * @param deviceConnection UsbDeviceConnection USB设备连接
     * @param usbDevice UsbDevice USB设备
     * @return ChipInfo 芯片配置信息
     */
    public static ChipInfo openDriver(UsbDeviceConnection deviceConnection, UsbDevice usbDevice) {
        // May send control transfers over deviceConnection when neither the table nor the cache
        // knows the device.
        ChipType chipType = ChipDetector.detectChip(deviceConnection, usbDevice);

        if (chipType == null) {
            LogUtil.logDebug("get chipType null!");
            return null;
        }

        LogUtil.logDebug("get chipType:" + chipType.getDescription());

        SerialDriver serialDriver = null;
        // An exception while constructing a driver is printed and then treated the same as a type
        // with no driver.
        try {
            serialDriver = createDriver(chipType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (serialDriver == null) {
            return null;
        } else {
            // The driver decides the endpoint layout; the chip type is set only on a non-null
            // result, because the builders leave it unset.
            ChipInfo chipInfo = serialDriver.createChipInfo(usbDevice, chipType);
            if (chipInfo != null) {
                chipInfo.setChipType(chipType);
            }
            return chipInfo;
        }
    }

    /**
     * 根据芯片类型创建对应的串口驱动实例
     *
     * @param chipType ChipType 芯片类型
     * @return SerialDriver 串口驱动
     */
    public static SerialDriver createDriver(ChipType chipType) {
        // Several chip types share one driver class, and the mapping follows the branches exactly
        // as written: for example, all four CH343 variants get Ch344LPort. A type with no branch
        // returns null, which openDriver reports as failure.
        if (chipType == ChipType.CHIP_CH342F || chipType == ChipType.CHIP_CH342GJ || chipType == ChipType.CHIP_CH342K) {
            return new Ch342Port();
        }
        if (chipType == ChipType.CHIP_CH343J || chipType == ChipType.CHIP_CH343G_AUTOBAUD ||
                chipType == ChipType.CHIP_CH343GP || chipType == ChipType.CHIP_CH343K) {
            return new Ch344LPort();
        }
        if (chipType == ChipType.CHIP_CH344L || chipType == ChipType.CHIP_CH344Q) {
            return new Ch344Port();
        }
        if (chipType == ChipType.CHIP_CH347TF) {
            return new Ch347SerialPort();
        }
        if (chipType == ChipType.CHIP_CH9101U || chipType == ChipType.CHIP_CH9101H ||
                chipType == ChipType.CHIP_CH9101UH || chipType == ChipType.CHIP_CH9101RY ||
                chipType == ChipType.CHIP_CH9101N) {
            return new Ch9101Driver();
        }
        if (chipType == ChipType.CHIP_CH9102F || chipType == ChipType.CHIP_CH9102X) {
            return new Ch9102Driver();
        }
        if (chipType == ChipType.CHIP_CH9103M) {
            return new Ch9103Driver();
        }
        if (chipType == ChipType.CHIP_CH9104L) {
            return new Ch9101Driver2();
        }
        if (chipType == ChipType.CHIP_CH341) {
            return new Ch340Driver();
        }
        if (chipType == ChipType.CHIP_CH9143) {
            return new Ch9143Driver();
        }
        if (chipType == ChipType.CHIP_CH339W) {
            return new Ch339Driver();
        }
        if (chipType == ChipType.CHIP_CH9111L_MODE0 || chipType == ChipType.CHIP_CH9111L_MODE1) {
            return new Ch9102Driver2();
        }
        if (chipType == ChipType.CHIP_CH9114L ||
            chipType == ChipType.CHIP_CH9114F ||
            chipType == ChipType.CHIP_CH9114W) {
            return new Ch9114Driver();
        }
        if (chipType == ChipType.CHIP_CH346C_M0 ||
            chipType == ChipType.CHIP_CH346C_M1 ||
            chipType == ChipType.CHIP_CH346C_M2) {
            return new Ch346SerialPort();
        }
        return null;
    }
}
