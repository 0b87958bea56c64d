package app.usb;

import android.hardware.usb.UsbEndpoint;

/**
 * One completed IN transfer: the endpoint it came from and the first length bytes of bytes.
 */
public class TransferItem {
    public final UsbEndpoint endpoint;
    public final byte[] bytes;
    public final int length;

    public TransferItem(UsbEndpoint endpoint, byte[] bytes, int length) {
        this.endpoint = endpoint;
        this.bytes = bytes;
        this.length = length;
    }

    public UsbEndpoint getEndpoint() {
        return endpoint;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getLength() {
        return length;
    }
}
