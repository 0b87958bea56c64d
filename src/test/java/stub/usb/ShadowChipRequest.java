/*
 * Robolectric shadow of UsbRequest for IN transfers: initialize records the connection and
 * endpoint, queue hands the buffer to the chip, and the chip fills it and completes the request so
 * that requestWait returns it.
 */
package stub.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

/**
 * An IN request on a chip's endpoint: queue hands its buffer to the chip, which fills it and
 * completes the request when data is there.
 */
@Implements(UsbRequest.class)
public class ShadowChipRequest {
    @RealObject
    private UsbRequest realRequest;
    private UsbDeviceConnection connection;
    private UsbEndpoint endpoint;

    @Implementation
    protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.connection = connection;
        this.endpoint = endpoint;
        // Setting the real request's fields lets code that reads the endpoint or connection from a
        // returned request see these values.
        ReflectionHelpers.setField(realRequest, "mEndpoint", endpoint);
        ReflectionHelpers.setField(realRequest, "mConnection", connection);
        return true;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer) {
        // A request that was never initialized, or whose connection is closed or detached, cannot
        // be queued.
        if (connection == null) {
            return false;
        }
        ShadowChipConnection shadow = Shadow.extract(connection);
        if (shadow.isClosed()) {
            return false;
        }
        return shadow.chip().queue(realRequest, endpoint, buffer);
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer, int length) {
        // The length is ignored, because the chip fills up to the buffer's remaining space.
        return queue(buffer);
    }

    @Implementation
    protected boolean cancel() {
        if (connection != null) {
            ShadowChipConnection shadow = Shadow.extract(connection);
            UsbChip chip = shadow.chip();
            if (chip != null) {
                // Removes the request only from the chip's pending queues, so a request that has
                // already completed can still be returned by requestWait.
                chip.cancel(realRequest);
            }
        }
        return true;
    }

    @Implementation
    protected void close() {
        cancel();
        connection = null;
    }
}
