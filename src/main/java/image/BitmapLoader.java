package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Picture files to bitmaps, and bitmaps to the Base64 text that uploads take.
 */
public class BitmapLoader {

    /**
     * Quality of the JPEG that toBase64 encodes.
     */
    public static final int JPEG_QUALITY = 100;

    /**
     * The image file at path; null when it cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap as a JPEG, Base64-encoded on one line.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
