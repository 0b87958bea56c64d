// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): the advertising
// record a device was seen with, kept as its raw bytes.
package cn.com.heaton.blelibrary.ble.model;

public class ScanRecord {
    private final byte[] bytes;

    public ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
