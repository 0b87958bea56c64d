/*
 * Re-arms IN transfers that ReadLoop has put back into the RequestPool. Each request taken gets a
 * new heap buffer of the old capacity and is queued again on its endpoint, so an array already
 * handed to the TransferQueue is never refilled.
 */
package app.usb;

import android.hardware.usb.UsbRequest;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * 从请求池中取出已完成的USB请求，分配新的缓冲区后重新提交。
 */

public class RequestFeeder implements Runnable {
    public RequestPool requestPool;
    public boolean running = false;


    public int idleCount = 0;

    public RequestFeeder(@NonNull RequestPool pool) {
        requestPool = pool;
        // running starts true here, so run() loops as soon as it is executed.
        running = true;
    }

    public void stop() {
        running = false;
    }


    public final void sleep(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException ignore) {
        }
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

        for (; running; ) {
            UsbRequest request = requestPool.acquire();
            if (request == null) {
                idleCount++;
                // An empty pool backs off 10 ms per idle round, up to 100 ms.
                long delay = Math.min(idleCount * 10, 100);
                SystemClock.sleep(delay);

                continue;
            }

            idleCount = 0;
            ByteBuffer buffer = (ByteBuffer) request.getClientData();
            int bufferSize = buffer.capacity();
            // A fresh buffer is needed because the old backing array was passed on with the
            // received data.
            buffer = ByteBuffer.allocate(bufferSize);
            request.setClientData(buffer);

            // 开始传输
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                request.queue(buffer);
            } else {

                request.queue(buffer, bufferSize);
            }
            // 短暂等待，避免持续占用CPU
            sleep(0, 50_000);

        }
    }
}
