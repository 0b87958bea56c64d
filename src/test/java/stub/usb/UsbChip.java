package stub.usb;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Host stand-in for a USB serial chip on the bus: its device descriptor (interfaces and
 * endpoints), the vendor control requests it answers, and its IN endpoints. IN data waits until
 * the host has a request queued on the endpoint, as on a real bus; a completed request goes to the
 * queue requestWait takes it from. Behind each serial port sits a loopback plug: what the chip
 * sends on TX comes back on RX while the line is not held in break.
 */
public abstract class UsbChip {
    public static final int BULK = UsbConstants.USB_ENDPOINT_XFER_BULK;
    public static final int INTERRUPT = UsbConstants.USB_ENDPOINT_XFER_INT;

    public final UsbDevice device;
    /** Every control request the host sent, in order: {requestType, request, value, index}. */
    public final List<int[]> controlLog = new ArrayList<>();

    private final Map<Integer, ArrayDeque<UsbRequest>> pendingRequests = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> waitingData = new HashMap<>();
    final LinkedBlockingQueue<UsbRequest> completed = new LinkedBlockingQueue<>();
    private final Map<UsbRequest, ByteBuffer> requestBuffers = new HashMap<>();

    protected UsbChip(String name, int vendorId, int productId, UsbInterface... interfaces) {
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
        configuration.setInterfaces(interfaces);
        device = new UsbDevice.Builder(name, vendorId, productId, 0xFF, 0, 0, "wch.cn", getClass().getSimpleName(),
                "1.0", new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    protected static UsbInterface usbInterface(int id, UsbEndpoint... endpoints) {
        UsbInterface usbInterface = new UsbInterface(id, 0, "if" + id, 0xFF, 0, 0);
        usbInterface.setEndpoints((Parcelable[]) endpoints);
        return usbInterface;
    }

    /** address: endpoint number, with bit 7 set for IN. */
    protected static UsbEndpoint endpoint(int address, int type, int maxPacketSize) {
        return new UsbEndpoint(address, type, maxPacketSize, type == INTERRUPT ? 1 : 0);
    }

    /**
     * A vendor request to the device (requestType 0x40) or from it (0xC0). Returns the count
     * transferred, or -1 for a request the chip does not know (a stall).
     */
    public synchronized int control(int requestType, int request, int value, int index, byte[] buffer, int offset,
                                    int length) {
        controlLog.add(new int[]{requestType, request, value, index});
        if ((requestType & UsbConstants.USB_DIR_IN) != 0) {
            byte[] reply = controlIn(request, value, index);
            if (reply == null) {
                return -1;
            }
            int count = Math.min(length, reply.length);
            System.arraycopy(reply, 0, buffer, offset, count);
            return count;
        }
        return controlOut(request, value, index) ? 0 : -1;
    }

    /** The reply to a vendor read, or null to stall. */
    protected abstract byte[] controlIn(int request, int value, int index);

    /** False to stall. */
    protected abstract boolean controlOut(int request, int value, int index);

    /** Bytes the host sent on a bulk OUT endpoint. */
    public int bulkOut(UsbEndpoint endpoint, byte[] data, int offset, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, offset, bytes, 0, length);
        received(endpoint, bytes);
        return length;
    }

    /** What the chip does with bytes the host wrote to a port. */
    protected abstract void received(UsbEndpoint out, byte[] bytes);

    /** Puts bytes on an IN endpoint; they complete the host's requests queued there. */
    public synchronized void send(UsbEndpoint in, byte[] bytes) {
        ByteArrayOutputStream waiting = waitingData.computeIfAbsent(in.getAddress(), a -> new ByteArrayOutputStream());
        waiting.write(bytes, 0, bytes.length);
        drain(in.getAddress());
    }

    synchronized boolean queue(UsbRequest request, UsbEndpoint endpoint, ByteBuffer buffer) {
        requestBuffers.put(request, buffer);
        pendingRequests.computeIfAbsent(endpoint.getAddress(), a -> new ArrayDeque<>()).add(request);
        drain(endpoint.getAddress());
        return true;
    }

    synchronized void cancel(UsbRequest request) {
        requestBuffers.remove(request);
        for (ArrayDeque<UsbRequest> requests : pendingRequests.values()) {
            requests.remove(request);
        }
    }

    /** Interrupt packets go one per request; bulk data fills each request up to its buffer. */
    private void drain(int address) {
        ArrayDeque<UsbRequest> requests = pendingRequests.get(address);
        ByteArrayOutputStream waiting = waitingData.get(address);
        boolean interrupt = isInterrupt(address);
        while (requests != null && !requests.isEmpty() && waiting != null && waiting.size() > 0) {
            UsbRequest request = requests.poll();
            ByteBuffer buffer = requestBuffers.remove(request);
            byte[] data = waiting.toByteArray();
            int count = interrupt ? Math.min(data.length, interruptPacketSize()) : data.length;
            count = Math.min(count, buffer.remaining());
            buffer.put(data, 0, count);
            waiting.reset();
            waiting.write(data, count, data.length - count);
            completed.add(request);
        }
    }

    private boolean isInterrupt(int address) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getAddress() == address) {
                    return endpoint.getType() == INTERRUPT;
                }
            }
        }
        return false;
    }

    protected int interruptPacketSize() {
        return 4;
    }
}
