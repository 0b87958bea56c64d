// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): a large write to
// one device, sent in packets of packLength bytes with delay ms between them.
package cn.com.heaton.blelibrary.ble.model;

public class EntityData {
    private final boolean autoWriteMode;
    private final String address;
    private final byte[] data;
    private final int packLength;
    private final long delay;

    private EntityData(Builder b) {
        this.autoWriteMode = b.autoWriteMode;
        this.address = b.address;
        this.data = b.data;
        this.packLength = b.packLength;
        this.delay = b.delay;
    }

    public boolean isAutoWriteMode() {
        return autoWriteMode;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    public int getPackLength() {
        return packLength;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {
        private boolean autoWriteMode;
        private String address;
        private byte[] data = new byte[0];
        private int packLength = 20;
        private long delay;

        /** true: each packet waits for the device's write acknowledgement; false: packets go out every delay ms. */
        public Builder setAutoWriteMode(boolean autoWriteMode) {
            this.autoWriteMode = autoWriteMode;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setPackLength(int packLength) {
            this.packLength = packLength;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public EntityData build() {
            if (packLength <= 0) {
                throw new IllegalArgumentException("packLength must be positive");
            }
            return new EntityData(this);
        }
    }
}
