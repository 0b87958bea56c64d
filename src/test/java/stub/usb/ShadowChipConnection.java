/*
 * Robolectric shadow of UsbDeviceConnection that sends transfers to the UsbChip that UsbBus holds
 * under the connection's device name. The chip is looked up again on every call, so once the chip
 * is detached every later call fails as if the connection were closed. Control transfers go
 * straight to the chip, but bulk transfers only go out. IN data reaches the host only through
 * requests queued by ShadowChipRequest, and requestWait takes them from the chip's completed
 * queue.
 */
package stub.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An opened connection to a chip on UsbBus: control and bulk transfers go to the chip, and
 * requestWait hands back the requests the chip completed.
 */
@Implements(UsbDeviceConnection.class)
public class ShadowChipConnection {
    @RealObject
    private UsbDeviceConnection realConnection;
    private volatile boolean closed;

    /**
     * Reads the device from the real connection's private field on each call, so this returns null
     * once UsbBus no longer holds that device name.
     */
    UsbChip chip() {
        return UsbBus.chipFor((UsbDevice) ReflectionHelpers.getField(realConnection, "mDevice"));
    }

    /**
     * True after close or after the chip is detached, whichever comes first.
     */
    boolean isClosed() {
        return closed || chip() == null;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return !isClosed();
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        return !isClosed();
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length,
                                  int timeout) {
        return controlTransfer(requestType, request, value, index, buffer, 0, length, timeout);
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int offset,
                                  int length, int timeout) {
        UsbChip chip = chip();
        // Closed or detached gives -1, the same result a stalled request gets from the chip.
        if (closed || chip == null) {
            return -1;
        }
        return chip.control(requestType, request, value, index, buffer, offset, length);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbChip chip = chip();
        // Bulk IN through this call is refused with -1, so reads must go through queued
        // UsbRequests.
        if (closed || chip == null || endpoint.getDirection() != UsbConstants.USB_DIR_OUT) {
            return -1;
        }
        return chip.bulkOut(endpoint, buffer, offset, length);
    }

    @Implementation
    protected UsbRequest requestWait() {
        try {
            // With the longest timeout this blocks until some request completes; a timeout turns
            // into null.
            return requestWait(Long.MAX_VALUE);
        } catch (TimeoutException e) {
            return null;
        }
    }

    /** Waits in real time for a completed request. */
    @Implementation
    protected UsbRequest requestWait(long timeout) throws TimeoutException {
        UsbChip chip = chip();
        try {
            if (closed || chip == null) {
                // nothing can complete on a closed or unplugged connection
                Thread.sleep(Math.min(timeout, 100));
                throw new TimeoutException();
            }
            // The completed queue belongs to the chip, so any connection to the same chip can take
            // a request from it; the wait is in milliseconds.
            UsbRequest request = chip.completed.poll(timeout, TimeUnit.MILLISECONDS);
            if (request == null) {
                throw new TimeoutException();
            }
            return request;
        } catch (InterruptedException e) {
            throw new TimeoutException();
        }
    }
}
