package app.usb;

import android.hardware.usb.UsbRequest;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Carries completed requests from ReadLoop to RequestFeeder in a fair queue capped at 1000.
 */
public class RequestPool {
    public final ArrayBlockingQueue<UsbRequest> requests;

    public RequestPool() {
        requests = new ArrayBlockingQueue<>(1000, true);
    }

    /**
     * Release all requests in pool.从池中删除所有请求
     */
    public void clear() {
        // Each request is closed as it is removed.
        for (; ; ) {
            UsbRequest request = requests.poll();
            if (request == null) {
                break;
            }

            request.close();
        }

        requests.clear();
    }

    /**
     * Add(Release) a request to pool.将请求添加(释放)到池中
     *
     * @param request The request to entry in pool
     */
    public void release(UsbRequest request) {
        try {
            // Blocks while the pool is full; if interrupted, the request is dropped without being
            // closed.
            requests.put(request);
        } catch (InterruptedException ignore) {
        }
    }


    /**
     * Get and remove(Acquire) a request from the pool.
     * 从池中获取并删除(获取)一个请求。
     *
     * @return a request to entry from pool to be removed,
     * otherwise return null when resource is idle
     * 要从池中删除的条目请求，
     * 否则当资源空闲时返回null
     */
    public UsbRequest acquire() {
        // Non-blocking; returns null when the pool is empty.
        return requests.poll();
    }

    /**
     * Get the count of requests in the pool
     * 获取池中请求的数量
     *
     * @return The count of requests in the pool.
     */
    public int size() {
        return requests.size();
    }
}
