/*
 * Walks the text once, copying characters as they are. A backslash, 'u' and four hex digits are
 * replaced by the single char they encode: 0041 gives 'A'.
 */
package httplog;

/**
 * Turns the \\uXXXX escapes in logged text back into the characters they stand for.
 */
public class TextCodec {

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // A backslash-u followed by fewer than four hex digits, or a non-hex digit, is copied
            // as plain text.
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                // Each escape yields one UTF-16 unit, so a surrogate pair needs two escapes.
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int from) {
        // Checking the length first keeps charAt within the text.
        if (from + 4 > text.length()) {
            return false;
        }
        for (int k = from; k < from + 4; k++) {
            if (Character.digit(text.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
