package asset;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file bundled in the app's assets as text.
 */
public class AssetReader {

    /**
     * The whole asset as UTF-8 text. A missing or unreadable asset is logged and gives "".
     */
    public static String read(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AssetReader", "read " + fileName + " failed", e);
            return "";
        }
    }
}
