/*
 * Decodes percent-encoded text as UTF-8 while tolerating malformed escapes. urlDecode first
 * rewrites each % that is not followed by a hex digit as %25 and passes the result to URLDecoder.
 * If that still throws IllegalArgumentException, decodePercentManually decodes the original input,
 * keeping bad escapes as literal text. Both paths turn '+' into a space.
 */
package app.nfc.transfer;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlDecoder {

    /**
     * 转义单独的%符号（% 后不是十六进制字符）
     */
    public static String escapeLonepercent(String url) {
        if (url == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        // Matches % followed by one non-hex character or by the end of input, so "50%off" becomes
        // "50%25off". An escape such as %4z, whose first digit is hex, is left for URLDecoder to
        // reject.
        Pattern pattern = Pattern.compile("%([^0-9A-Fa-f]|$)");
        Matcher matcher = pattern.matcher(url);

        int lastEnd = 0;
        while (matcher.find()) {
            result.append(url, lastEnd, matcher.start());
            String match = matcher.group();
            if (match.length() == 1) { // % 在字符串末尾
                result.append("%25");
            } else { // % 后跟非16进制字符
                result.append("%25").append(match.charAt(1));
            }
            lastEnd = matcher.end();
        }
        result.append(url.substring(lastEnd));

        return result.toString();
    }

    /**
     * 手动解码，跳过解析错误的百分号编码
     */
    public static String decodePercentManually(String input) {
        if (input == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);
            // A % followed by two hex digits is buffered as a byte. Anything else, including a
            // lone or short %, first flushes the buffer and is then copied, so decoded bytes keep
            // their place in the output.
            if (c == '%' && i + 2 < input.length()) {
                // 尝试解析两个十六进制字符
                try {
                    char c1 = input.charAt(i + 1);
                    char c2 = input.charAt(i + 2);

                    if (isHexDigit(c1) && isHexDigit(c2)) {
                        String hex = input.substring(i + 1, i + 3);
                        int decodedByte = Integer.parseInt(hex, 16);
                        // Consecutive %XX bytes are collected and decoded together as UTF-8.
                        bytes.write(decodedByte);
                        i += 3;
                        continue;
                    }
                } catch (NumberFormatException e) {
                    // 忽略解析错误
                }
            }
            flushBytes(result, bytes);
            // 直接添加原字符
            result.append(c == '+' ? ' ' : c);
            i++;
        }
        flushBytes(result, bytes);
        return result.toString();
    }

    /**
     * Decodes the buffered bytes as UTF-8 and empties the buffer; the String constructor turns
     * malformed sequences into U+FFFD.
     */
    private static void flushBytes(StringBuilder result, ByteArrayOutputStream bytes) {
        if (bytes.size() > 0) {
            result.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            bytes.reset();
        }
    }

    public static boolean isHexDigit(char c) {
        return (c >= '0' && c <= '9') ||
                (c >= 'A' && c <= 'F') ||
                (c >= 'a' && c <= 'f');
    }

    public static String urlDecode(String input) {

        if (input == null) return null;

        try {
            // 首先尝试标准解码
            String fixedInput = escapeLonepercent(input);
            // When URLDecoder throws IllegalArgumentException, for example on %4z, the fallback
            // decodes the original input rather than the escaped copy.
            return URLDecoder.decode(fixedInput, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 理论上不会发生
            return input;
        } catch (IllegalArgumentException e) {
            // 如果仍然失败，使用手动解码
            return decodePercentManually(input);
        }


    }
}
