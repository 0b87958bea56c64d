package transfer;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import androidx.annotation.NonNull;

import app.usb.UsbSerialDevice;
import chip.ChipInfo;

/**
 * Vendor control transfers and bulk writes to a USB serial chip. Requests, values and indexes go
 * out as the 8 and 16 bit fields of the setup packet, so a negative int (for example a
 * complemented flag word) is sent as its low bits. Every call returns what the connection
 * returns: a negative number on failure.
 */
public class UsbControlTransfer {
    /**
     * Vendor request, device to host (0xC0).
     */
    public static final int VENDOR_IN = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_IN;
    /**
     * Vendor request, host to device (0x40).
     */
    public static final int VENDOR_OUT = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT;
    public static final int DEFAULT_TIMEOUT = 2000;

    public static int controlIn(@NonNull UsbDeviceConnection connection, int request, int value, int index,
                                @NonNull byte[] buffer) {
        return controlIn(connection, request, value, index, buffer, DEFAULT_TIMEOUT);
    }

    /**
     * Reads up to buffer.length bytes; returns the count read.
     */
    public static int controlIn(@NonNull UsbDeviceConnection connection, int request, int value, int index,
                                @NonNull byte[] buffer, int timeout) {
        return connection.controlTransfer(VENDOR_IN, request & 0xFF, value & 0xFFFF, index & 0xFFFF,
                buffer, buffer.length, timeout);
    }

    /**
     * Same read with the request type given (0xC0 for a vendor read).
     */
    public static int controlIn(@NonNull UsbDeviceConnection connection, int request, int requestType, int value,
                                int index, @NonNull byte[] buffer) {
        return connection.controlTransfer(requestType & 0xFF, request & 0xFF, value & 0xFFFF, index & 0xFFFF,
                buffer, buffer.length, DEFAULT_TIMEOUT);
    }

    public static int controlIn(@NonNull UsbSerialDevice device, int request, int value, int index,
                                @NonNull byte[] buffer) {
        return controlIn(device.getConnection(), request, value, index, buffer);
    }

    public static int controlIn(@NonNull UsbSerialDevice device, int request, int value, int index,
                                @NonNull byte[] buffer, int timeout) {
        return controlIn(device.getConnection(), request, value, index, buffer, timeout);
    }

    public static int controlOut(@NonNull UsbDeviceConnection connection, int request, int value, int index) {
        return controlOut(connection, request, value, index, DEFAULT_TIMEOUT);
    }

    public static int controlOut(@NonNull UsbDeviceConnection connection, int request, int value, int index,
                                 int timeout) {
        return connection.controlTransfer(VENDOR_OUT, request & 0xFF, value & 0xFFFF, index & 0xFFFF,
                null, 0, timeout);
    }

    /**
     * Same write with the request type given (0x40 for a vendor write).
     */
    public static int controlOut(@NonNull UsbDeviceConnection connection, int request, int requestType, int value,
                                 int index, int timeout) {
        return connection.controlTransfer(requestType & 0xFF, request & 0xFF, value & 0xFFFF, index & 0xFFFF,
                null, 0, timeout);
    }

    public static int controlOut(@NonNull UsbSerialDevice device, int request, int value, int index) {
        return controlOut(device.getConnection(), request, value, index);
    }

    public static int controlOut(@NonNull UsbSerialDevice device, int request, int value, int index, int timeout) {
        return controlOut(device.getConnection(), request, value, index, timeout);
    }

    /**
     * Writes the first length bytes of data to the bulk OUT endpoint of the port, one max-size
     * packet per transfer. Returns the bytes written (fewer when a transfer fails), 0 for zero
     * length, and -2 when no endpoint group belongs to the port.
     */
    public static int bulkWrite(@NonNull UsbDeviceConnection connection, @NonNull ChipInfo chipInfo, int port,
                                @NonNull byte[] data, int length, int timeout) {
        for (ChipInfo.EndpointGroup group : chipInfo.getEndpointGroups()) {
            if (group.getPortIndex() != port) {
                continue;
            }
            UsbEndpoint endpoint = group.getBulkOutEndpoint();
            int packetSize = endpoint.getMaxPacketSize();
            int limit = Math.min(data.length, length);
            int total = 0;
            while (total < limit) {
                int size = Math.min(packetSize, limit - total);
                byte[] packet = new byte[size];
                System.arraycopy(data, total, packet, 0, size);
                int result = connection.bulkTransfer(endpoint, packet, size, timeout);
                if (result <= 0) {
                    return total;
                }
                total += result;
            }
            return total;
        }
        return -2;
    }

    /**
     * Sends the whole buffer in one bulk transfer; true when all of it went out.
     */
    public static boolean sendPacket(@NonNull UsbDeviceConnection connection, @NonNull UsbEndpoint endpoint,
                                     @NonNull byte[] buffer, int timeout) {
        return connection.bulkTransfer(endpoint, buffer, buffer.length, timeout) == buffer.length;
    }
}
