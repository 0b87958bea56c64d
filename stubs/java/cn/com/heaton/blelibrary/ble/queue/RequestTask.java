// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): one queued write
// to a device, run after its delay.
package cn.com.heaton.blelibrary.ble.queue;

public class RequestTask {
    private final String address;
    private final byte[] data;
    private final long delay;

    public RequestTask(String address, byte[] data, long delay) {
        this.address = address;
        this.data = data;
        this.delay = delay;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    /** Milliseconds to wait after the task queued before it. */
    public long getDelay() {
        return delay;
    }
}
