package port;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

import app.codec.LogUtil;
import chip.ChipType;
import state.DeviceStateManager;
import transfer.UsbControlTransfer;
import usbexc.StateException;
import usbserial.UsbSerialUtils;

/**
 * Modem control lines of the CH34x/CH910x serial chips. Each port keeps one modem control byte in
 * DeviceStateManager (UsbSerialUtils.DTR_MASK, RTS_MASK and BREAK_MASK here); a change sets or
 * clears one bit of it and sends the whole byte with setModemControl.
 */
public class Ch9143Transfer {
    /**
     * Vendor request that writes a port's modem control byte; the index is the port and the
     * value the complemented byte, as CH34x chips take their handshake flags.
     */
    public static final int MODEM_CONTROL_REQUEST = 0xA4;
    /**
     * Bit of the modem control byte that holds the line in break.
     */
    public static final byte BREAK_MASK = 0x01;

    /**
     * Sets or clears RTS.
     */
    public static boolean initPort(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port,
                                   boolean enable) {
        return updateModemBit(connection, device, port, UsbSerialUtils.RTS_MASK, enable);
    }

    /**
     * Sets or clears DTR.
     */
    public static boolean setLineState(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port,
                                       boolean enable) {
        return updateModemBit(connection, device, port, UsbSerialUtils.DTR_MASK, enable);
    }

    /**
     * Starts or ends a break on the port. Every chip type takes it in the same modem control byte.
     */
    public static boolean setPortParams(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port,
                                        boolean enable, ChipType chipType) {
        return updateModemBit(connection, device, port, BREAK_MASK, enable);
    }

    /**
     * Sends the modem control byte of a port; returns the transfer result, negative on failure.
     */
    public static int setModemControl(@NonNull UsbDeviceConnection connection, int port, byte control) {
        return UsbControlTransfer.controlOut(connection, MODEM_CONTROL_REQUEST, ~control & 0xFF, port);
    }

    /**
     * The stored byte changes only after the chip took the new one. A device that was never
     * registered (not opened through UsbSerialDevice) gives false.
     */
    public static boolean updateModemBit(@NonNull UsbDeviceConnection connection, @NonNull UsbDevice device, int port,
                                         byte mask, boolean enable) {
        try {
            byte control = DeviceStateManager.getInstance().getModemBits(device, port);
            control = (byte) (enable ? control | mask : control & ~mask);
            if (setModemControl(connection, port, control) < 0) {
                return false;
            }
            DeviceStateManager.getInstance().setModemBits(device, port, control);
            return true;
        } catch (StateException e) {
            LogUtil.logDebug(e.getMessage());
            return false;
        }
    }
}
