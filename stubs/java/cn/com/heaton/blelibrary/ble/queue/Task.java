// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): a RequestTask in
// a DelayQueue. It is due totalDelay ms after it was made (the sum of the delays queued up to and
// including it); getRealTime is its own delay.
package cn.com.heaton.blelibrary.ble.queue;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class Task implements Delayed {
    private final long realTime;
    private final long dueAt;
    private final RequestTask requestTask;

    public Task(long delay, long totalDelay, RequestTask requestTask) {
        this.realTime = delay;
        this.dueAt = System.currentTimeMillis() + totalDelay;
        this.requestTask = requestTask;
    }

    public RequestTask getRequestTask() {
        return requestTask;
    }

    public long getRealTime() {
        return realTime;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return unit.convert(dueAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
    }
}
