/*
 * Process-wide singleton that maps each USB device to its port count. register stores or replaces
 * the count, and clearDevice drops it.
 */
package state;

import android.hardware.usb.UsbDevice;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The port count of each opened device, from open until it is cleared on disconnect.
 */
public class SerialStateManager {
    public static volatile SerialStateManager instance;

    /**
     * ConcurrentHashMap lets register and clearDevice run on different threads; it rejects a null
     * device key.
     */
    public final ConcurrentHashMap<UsbDevice, Integer> portCounts = new ConcurrentHashMap<>();

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static SerialStateManager getInstance() {
        if (instance == null) {
            synchronized (SerialStateManager.class) {
                if (instance == null) {
                    instance = new SerialStateManager();
                }
            }
        }
        return instance;
    }

    public void register(UsbDevice device, int portCount) {
        portCounts.put(device, portCount);
    }

    public void clearDevice(UsbDevice device) {
        portCounts.remove(device);
    }
}
