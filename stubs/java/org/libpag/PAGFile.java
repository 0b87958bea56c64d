// Stand-in for Tencent's libpag org.libpag.PAGFile (no registry serves libpag): a PAG animation
// file loaded from the app's assets. The stand-in keeps the file's bytes; it does not decode or
// render them.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private final String path;
    private final byte[] data;

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    /** Reads the asset at path; null when it is missing or unreadable, as in libpag. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new PAGFile(path, out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
