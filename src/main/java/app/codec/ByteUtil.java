/*
 * Static helpers that convert between byte arrays, hex text and fixed-width integers. Integer
 * conversions wrap each value or slice in a java.nio ByteBuffer set to big- or little-endian
 * order, and each BE/LE pair differs only in that order. Hex text goes both ways: bytes become
 * spaced uppercase pairs, and spaced or unspaced hex turns back into bytes or into GBK-decoded
 * text.
 */
package app.codec;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 字节工具类
 *
 */
public class ByteUtil {
    /**
     * Strips spaces, parses each two-digit pair as one byte and decodes the bytes as GBK. A pair
     * that fails to parse stays 0. An odd trailing digit is dropped because the array length is
     * s.length()/2.
     */
    public static String hexToString(String s) {
        if (s == null || s.equals("")) return "";
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(i * 2, i * 2 + 2),
                        16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "gbk");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // If GBK decoding throws, s still holds the space-stripped hex text, and that text is
        // returned.
        return s;
    }

    // 二进制byte数据转十六进制字符串
    public static String bytesToHex(byte[] b, int length) {
        if (b == null) return "";
        if (b.length == 0) return "";
        // A length beyond the array yields "" instead of a partial result.
        if (length > b.length) return "";

        length = Math.min(b.length, length);
        StringBuffer sb = new StringBuffer(length);
        String sTemp; // 临时变量，存十六进制数
        // Each byte becomes two uppercase digits and a trailing space, so {0x0A, 0xFF} gives "0A
        // FF ". The 0xFF mask keeps negative bytes from sign-extending.
        for (int i = 0; i < length; i++) {
            sTemp = Integer.toHexString(0xFF & b[i]);
            if (sTemp.length() < 2) sb.append(0);
            sb.append(sTemp.toUpperCase() + " ");
        }
        return sb.toString();
    }

    public static String stringToHex(String s) {
        String str = "";
        // Appends each char's UTF-16 code as hex with no padding or separators, so "AB" gives
        // "4142".
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i);
            str = str + Integer.toHexString(ch);
        }
        return str;
    }

    // int to byte，大端
    public static byte[] intToBytesBE(int i) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // 设置缓冲区字节顺序
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(i);
        // flip only moves the buffer position; array() still returns the whole 4-byte backing
        // array, so 0x01020304 gives {01,02,03,04}.
        buffer.flip();
        return buffer.array();
    }

    // long to byte，大端
    public static byte[] longToBytesBE(long l) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putLong(l);
        buffer.flip();
        return buffer.array();
    }

    // short to byte，大端
    public static byte[] shortToBytesBE(short s) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putShort(s);
        buffer.flip();
        return buffer.array();
    }

    // byte to int，大端
    public static int bytesToIntBE(byte[] b, int offset) {
        byte[] tmp = new byte[4];
        // Reads exactly 4 bytes from offset, and arraycopy throws if fewer remain. {00,00,01,00}
        // gives 256 here and 65536 in bytesToIntLE.
        System.arraycopy(b, offset, tmp, 0, 4);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getInt();
    }

    // int to byte，小端
    public static byte[] intToBytesLE(int i) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // 设置缓冲区字节顺序
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(i);
        buffer.flip();
        return buffer.array();
    }

    // long to byte，小端
    public static byte[] longToBytesLE(long l) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(l);
        buffer.flip();
        return buffer.array();
    }

    // hex string to byte
    public static byte[] hexStringToBytes(@NonNull String str) {
        // Null input yields an empty array despite the @NonNull annotation.
        if (null == str) return new byte[0];
        // Non-space characters are collected into a fixed 1000-char buffer, so the input may hold
        // at most 1000 digits once spaces are removed.
        char[] buf = new char[1000];
        char[] chars = str.toCharArray();
        int i = 0;
        for (int j = 0; j < chars.length; j++) {
            if (chars[j] != ' ') {
                buf[i] = chars[j];
                i++;
            }
        }
        // An odd digit count is padded with a trailing zero nibble, so "ABC" gives {0xAB, 0xC0}.
        int len = (0 == i % 2) ? i : (i + 1);
        if (0 != len) {
            int[] tmp = new int[len];
            tmp[len - 1] = 0;
            // Characters outside 0-9, a-f and A-F leave their slot at 0.
            for (int j = 0; j < i; j++) {
                if (buf[j] >= '0' && buf[j] <= '9') {
                    tmp[j] = buf[j] - '0';
                } else if (buf[j] >= 'a' && buf[j] <= 'f') {
                    tmp[j] = buf[j] - 'a' + 10;
                } else if (buf[j] >= 'A' && buf[j] <= 'F') {
                    tmp[j] = buf[j] - 'A' + 10;
                }
            }
            byte[] rst = new byte[len / 2];
            for (int j = 0; j < len / 2; j++) {
                // High nibble times 16 plus low nibble gives 0..255, which is cast to a signed
                // byte, so "FF" becomes -1.
                rst[j] = (byte) (tmp[j * 2] * 16 + tmp[j * 2 + 1]);
            }
            return rst;
        }
        return new byte[0];
    }

    // short to byte，小端
    public static byte[] shortToBytesLE(short s) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(s);
        buffer.flip();
        return buffer.array();
    }

    // byte to int，小端
    public static int bytesToIntLE(byte[] b, int offset) {
        byte[] tmp = new byte[4];
        System.arraycopy(b, offset, tmp, 0, 4);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getInt();
    }

    // byte to long，大端
    public static long bytesToLongBE(byte[] b, int offset) {
        byte[] tmp = new byte[8];
        // This is the same fixed-width read as the int version: offset+8 must not pass the array
        // end.
        System.arraycopy(b, offset, tmp, 0, 8);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getLong();
    }

    // byte to long，小端
    public static long bytesToLongLE(byte[] b, int offset) {
        byte[] tmp = new byte[8];
        System.arraycopy(b, offset, tmp, 0, 8);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getLong();
    }

    // byte to short，大端
    public static short bytesToShortBE(byte[] b, int offset) {
        byte[] tmp = new byte[2];
        System.arraycopy(b, offset, tmp, 0, 2);
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getShort();
    }

    // byte to short，小端
    public static short bytesToShortLE(byte[] b, int offset) {
        byte[] tmp = new byte[2];
        System.arraycopy(b, offset, tmp, 0, 2);
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(tmp);
        buffer.flip();
        return buffer.getShort();
    }
}
