/*
 * Sends one raw NFC-A command to a tag and returns its reply, keeping the connection open between
 * calls and closing it only after a failure.
 */
package app.nfc.transfer;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import java.io.IOException;

import timber.log.Timber;

/**
 * NFC-A 标签的原始收发：连接标签（已连接则沿用），发送命令并返回标签的应答
 */
public class NfcATagReader {

    /**
     * @return 标签的应答；标签不支持 NFC-A、连接失败或无应答时为 null
     */
    public static byte[] transceiveRaw(Tag tag, byte[] command) {
        NfcA nfcA = NfcA.get(tag);
        if (nfcA == null) {
            Timber.e("标签不支持NfcA");
            return null;
        }
        try {
            // Connecting only when not already connected lets several commands reuse one
            // connection.
            if (!nfcA.isConnected()) {
                nfcA.connect();
            }
            return nfcA.transceive(command);
        } catch (IOException | SecurityException | IllegalStateException e) {
            Timber.e("NfcA收发失败=" + e.getMessage());
            try {
                // Closing after a failure makes the next call connect afresh.
                nfcA.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
