// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): progress of an
// EntityData write.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleWriteEntityCallback<T> {

    public abstract void onWriteSuccess();

    public abstract void onWriteFailed();

    /** Share of the packets written so far, 0..1. */
    public void onWriteProgress(double progress) {
    }

    public void onWriteCancel() {
    }
}
