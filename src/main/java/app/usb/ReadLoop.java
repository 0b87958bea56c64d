/*
 * Keeps USB IN transfers running on every bulk-in and interrupt endpoint of a chip and collects
 * what they return. Construction builds and queues one UsbRequest per entry of the endpoint list,
 * each carrying its own heap ByteBuffer as client data. run() waits on the connection for finished
 * requests, hands the received bytes to the TransferQueue and puts the request into the
 * RequestPool, where RequestFeeder re-queues it. running is volatile so that stop() called on
 * another thread ends run().
 */
package app.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import chip.ChipType;
import chip.ChipInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class ReadLoop implements Runnable {
    public UsbDeviceConnection connection;
    public TransferQueue dataSink;
    public RequestPool requestPool;
    public List<UsbEndpoint> endpoints;
    public volatile boolean running = false;
    public final int requestsPerEndpoint;
    //define if chip is a CH343 Family.
    public boolean isCh343Family;

    public ReadLoop(@NonNull ChipType type, @NonNull UsbDeviceConnection conn,
                    @NonNull TransferQueue sink, @NonNull RequestPool res,
                    @NonNull ArrayList<ChipInfo.EndpointGroup> groups) {
        connection = conn;
        dataSink = sink;
        requestPool = res;
        endpoints = new ArrayList<>();
        // 160 requests per bulk-in endpoint; interrupt endpoints get only one each (see
        // initRequests).
        requestsPerEndpoint = 32 * 5;
        // Has to run before initRequests, which picks every buffer size from isCh343Family.
        setChipType(type);
        initRequests(groups);
    }

    public void stop() {
        if (endpoints != null) {
            endpoints.clear();
        }
        running = false;
    }

    public final void sleep(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * The endpoint list ends with requestsPerEndpoint entries per bulk-in endpoint and one per
     * interrupt endpoint. With two groups that is 2 × 160 + 2 = 322 entries, and each entry gets
     * its own request.
     */
    public final void initRequests(ArrayList<ChipInfo.EndpointGroup> groups) {
        ArrayList<UsbEndpoint> tmpEndpoints = new ArrayList<>();

        //All input endpoints
        for (ChipInfo.EndpointGroup group : groups) {
            tmpEndpoints.add(group.getBulkInEndpoint());
            tmpEndpoints.add(group.getInterruptEndpoint());
        }
        // 构建可用的请求实例
        for (int i = 0; i < requestsPerEndpoint; ++i) {
            for (UsbEndpoint endpoint : tmpEndpoints) {
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT && i != 0) {
                    continue;
                }

                endpoints.add(endpoint);
            }
        }

        // 初始化并提交请求
        for (UsbEndpoint endpoint : endpoints) {
            UsbRequest request = new UsbRequest();
            int bufferSize;
            // The CH343 check, which also matches CH341, sizes a buffer at one max packet and all
            // other chips at four: a 64-byte max packet gives 64 or 256 bytes.
            if (isCh343Family) {
                bufferSize = endpoint.getMaxPacketSize();
            } else {
                bufferSize = endpoint.getMaxPacketSize() * 4;
            }
            // 尝试[重新]创建USB请求实例 - 最多尝试5次
            for (int i = 0; i < 5; i++) {

                if (request.initialize(connection, endpoint)) {
                    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
                    request.setClientData(buffer);    // 把ByteBuffer作为 ClientData保存，方便其他线程读取
                    // The ByteBuffer-only queue overload exists from API 26; older releases need
                    // the explicit length.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        request.queue(buffer);
                    } else {
                        request.queue(buffer, bufferSize);
                    }
                    break;
                }
            }
        }

        running = true;
    }

    public final void setChipType(ChipType type) {
        isCh343Family = (type == ChipType.CHIP_CH343G_AUTOBAUD ||
                type == ChipType.CHIP_CH343GP ||
                type == ChipType.CHIP_CH343K ||
                type == ChipType.CHIP_CH343J ||
                type == ChipType.CHIP_CH341);
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        UsbRequest request;
        ByteBuffer buffer;
        int idleCount = 0;

        while (running) {
            // 等待请求
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later the wait ends after 100 ms with a TimeoutException;
                    // older releases block until a request completes.
                    request = connection.requestWait(100);
                } else {
                    request = connection.requestWait();
                }
                if (request == null) {
                    continue;
                }

            } catch (TimeoutException e) {
                idleCount++;
                // Back-off grows by 10 ms per consecutive timeout and caps at 100 ms: the 3rd
                // timeout sleeps 30 ms, the 10th and later ones 100 ms.
                long delay = Math.min(idleCount * 10, 100);
                SystemClock.sleep(delay);

                continue;
            }

            idleCount = 0;
            buffer = (ByteBuffer) request.getClientData();
            if (buffer != null) {
                // After completion the position equals the number of bytes received. The whole
                // backing array goes out with that count, and it stays intact because
                // RequestFeeder gives the request a new buffer instead of reusing this one.
                int size = buffer.position();
                if (size > 0) {
                    byte[] tb = buffer.array();
                    dataSink.enqueue(request.getEndpoint(), tb, size);
                }
            }
            // 放回请求池，等待重新提交
            requestPool.release(request);
        }
    }
}
