package fileutil;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME types from file names.
 */
public class MimeTypeUtil {

    /**
     * The MIME type of the file's extension, e.g. "application/vnd.ms-excel" for "a.xls"; the
     * any-type wildcard when the name has no extension or an unknown one.
     */
    public static String getMimeType(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
