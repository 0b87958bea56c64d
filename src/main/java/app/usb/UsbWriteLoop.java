/*
 * Runnable that sends queued byte arrays to one USB endpoint through bulkTransfer, in order, from
 * its own thread. enqueue adds data to a bounded queue of 1000 arrays and blocks when the queue is
 * full. run takes one array at a time and retries that same array until a transfer returns a
 * positive count, so a write that keeps failing holds back everything queued after it. stop clears
 * the running flag and empties the queue.
 */
package app.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.os.SystemClock;

import app.codec.LogUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class UsbWriteLoop implements Runnable {

    public UsbDeviceConnection connection;
    public UsbEndpoint endpoint;
    /**
     * Declared volatile so the loop sees a stop issued from another thread.
     */
    public volatile boolean running = false;
    public final LinkedBlockingQueue<byte[]> writeQueue = new LinkedBlockingQueue<>(1000);
    public int idleCount = 0;

    public UsbWriteLoop(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.connection = connection;
        this.endpoint = endpoint;
        this.running = true;
    }

    public void stop() {
        this.running = false;
        writeQueue.clear();
    }

    public final void pause(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException ignored) {
        }
    }

    public void enqueue(byte[] data) {
        try {
            writeQueue.put(data);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the data is not queued.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

        byte[] temp = null;
        // While this is false, the loop keeps the current array in temp instead of polling, which
        // is how a failed write is retried.
        boolean shouldLookupNext = true;

        while (running) {
            // 获取数据
            if (shouldLookupNext)
                temp = writeQueue.poll();

            if (temp == null) {
                idleCount++;
                // Example: the delay is 10 ms after the first empty poll and 100 ms from the tenth
                // onward.
                int delay = Math.min(idleCount * 10, 100); // 从10ms开始，最多增加到100ms
                SystemClock.sleep(delay);
                continue;
            } else {
                idleCount = 0; // 找到数据后重置空闲计数
            }

            // 数据复位
            shouldLookupNext = false;

            // 写入数据
            int result = connection.bulkTransfer(this.endpoint, temp, temp.length, 1500);
            if (result <= 0) {
                // 写入失败时保留当前数据，下一轮重新写入
                LogUtil.logDebug("SerialAsyncTransferUtil writeSerialData failed");
            } else {
                // 写入成功，继续获取下一个数据
                shouldLookupNext = true;
            }

            // 每轮处理后短暂休眠 50 微秒
            pause(0, 50000);
        }
    }
}
