/*
 * Runnable that drains a TransferQueue on its own thread and routes each item by endpoint type.
 * Interrupt endpoints go to onInterruptData and bulk endpoints go to onBulkData; items of any
 * other type are taken and ignored. The constructor already sets running, so work starts as soon
 * as run is called, and stop clears the flag so the loop ends after its current pass. An empty
 * queue causes growing sleeps.
 */
package app.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbEndpoint;
import android.os.SystemClock;

import androidx.annotation.NonNull;

public class UsbReadLoop implements Runnable {

    public boolean running = false;
    public TransferQueue queue;
    public TransferListener listener;

    public interface TransferListener {
        void onBulkData(UsbEndpoint endpoint, byte[] buffer, int length);

        void onInterruptData(UsbEndpoint endpoint, byte[] buffer, int length);
    }

    /**
     * Sleeps for the given time and ignores interrupts. run calls it with 0 ms and 50000 ns after
     * each item.
     */
    public final void pause(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Counts consecutive empty polls. It drives the back-off and returns to 0 as soon as an item
     * is found.
     */
    public int idleCount = 0;

    public UsbReadLoop(@NonNull TransferQueue queue, TransferListener listener) {
        this.queue = queue;
        this.listener = listener;
        running = true;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {

        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

        while (running) {

            // 从队列中读取数据
            TransferItem item = queue.poll();
            if (item == null) {
                idleCount++;
                // Example: after 3 empty polls the delay is 30 ms, and from the tenth empty poll
                // onward it stays at 100 ms.
                int delay = Math.min(idleCount * 10, 100); // 从10ms开始，最多增加到100ms
                SystemClock.sleep(delay);
                continue;
            } else {
                idleCount = 0; // 找到数据后重置空闲计数
            }

            // 处理数据
            int type = item.getEndpoint().getType();
            // Endpoint type alone selects the listener method, and a null listener makes the item
            // a no-op.
            if (type == UsbConstants.USB_ENDPOINT_XFER_INT) {
                if (listener != null)
                    listener.onInterruptData(item.getEndpoint(), item.getBytes(), item.getLength());
            } else if (type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (listener != null)
                    listener.onBulkData(item.getEndpoint(), item.getBytes(), item.getLength());
            }

            // 每轮处理后短暂休眠 50 微秒
            pause(0, 50000);
        }

    }
}
