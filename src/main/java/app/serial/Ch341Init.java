/*
 * Sends a fixed sequence of control transfers to a USB serial device, built from the register
 * constants below, and reports whether the sequence got through. initIfCh341 checks the chip type
 * and runs initChip only for CH341, while other chips pass straight through.
 */
package app.serial;

import androidx.annotation.NonNull;

import app.usb.UsbSerialDevice;
import chip.ChipType;
import transfer.UsbControlTransfer;

public class Ch341Init {
    public static final int REG_CTRL_1 = 0x40;
    public static final int REG_BAUD_1 = 0xC0;
    public static final int REG_DATA_1 = 0x95;
    public static final int REG_DATA_2 = 0x9A;
    public static final int REG_CTRL_2 = 0xA1;
    public static final int REG_FLOW = 0xA4;
    public static final int REG_VERSION = 0x5F;

    // CH341 initialisation sequence; a failed read aborts it
    public static boolean initChip(@NonNull UsbSerialDevice device) {
        byte[] buf = new byte[8];

        UsbControlTransfer.controlOut(device, REG_CTRL_2, 0, 0);

        // Only the two controlIn reads are checked; a negative result returns false before any
        // later write is sent.
        if (UsbControlTransfer.controlIn(device, REG_VERSION, 0, 0, buf, 2000) < 0) {
            return false;
        }

        UsbControlTransfer.controlOut(device, REG_DATA_2, 0x1312, 0xD982);
        UsbControlTransfer.controlOut(device, REG_DATA_2, 0x0F2C, 0x0004);
        if (UsbControlTransfer.controlIn(device, REG_DATA_1, 0x2518, 0, buf, 2000) < 0) {
            return false;
        }

        UsbControlTransfer.controlOut(device, REG_DATA_2, 0x2727, 0x0000);
        UsbControlTransfer.controlOut(device, REG_FLOW, 0x00FF, 0x0000);
        return true;
    }

    public static boolean initIfCh341(@NonNull UsbSerialDevice device) {
        if (device.getSerialInfo().getChipType() == ChipType.CHIP_CH341) {
            return initChip(device);
        }
        // Non-CH341 devices count as success, so callers can run this on every device.
        return true;
    }
}
