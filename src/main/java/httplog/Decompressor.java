/*
 * Each public method wraps the raw bytes in an inflating stream and hands it to read. Read drains
 * the stream into memory and decodes the bytes with the named charset. Any IOException, such as
 * bytes in another format, comes back as null, so log callers must check for null.
 */
package httplog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Inflates gzip or zlib response bodies into text for the HTTP log.
 */
public class Decompressor {

    public static String decompressGzip(byte[] data, String charsetName) {
        try {
            return read(new GZIPInputStream(new ByteArrayInputStream(data)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    public static String decompressZlib(byte[] data, String charsetName) {
        try {
            return read(new InflaterInputStream(new ByteArrayInputStream(data)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in, String charsetName) throws IOException {
        // Try-with-resources closes the inflating stream even when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so the caller returns null here too.
            return out.toString(charsetName);
        }
    }
}
