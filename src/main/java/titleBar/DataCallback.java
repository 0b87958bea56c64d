package titleBar;

/**
 * Receives the bytes a port read, as they arrive.
 */
public interface DataCallback {
    void onData(int serialNumber, byte[] data, int length);
}
