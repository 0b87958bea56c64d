/*
 * Buffers USB transfers as TransferItem entries in a fair bounded queue of 10000 items. enqueue
 * fills it and poll drains it without blocking, returning null when it is empty.
 */
package app.usb;

import android.hardware.usb.UsbEndpoint;

import java.util.concurrent.ArrayBlockingQueue;

public class TransferQueue {

    /**
     * Fairness means threads blocked in put are served in arrival order.
     */
    public final ArrayBlockingQueue<TransferItem> queue = new ArrayBlockingQueue<>(10000, true);

    public void clear() {
        queue.clear();
    }

    public void enqueue(UsbEndpoint endpoint, byte[] buffer, int length) {
        //创建队列条目
        TransferItem item = new TransferItem(endpoint, buffer, length);
        try {
            // put blocks while the queue is full. If the waiting thread is interrupted, the item
            // is not added and the interrupt is swallowed.
            queue.put(item);
        } catch (InterruptedException ignored) {
        }
    }

    public TransferItem poll() {
        return queue.poll();
    }

    public int size() {
        return this.queue.size();
    }

}
