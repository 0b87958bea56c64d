// Stand-in for the BLE library cn.com.heaton.blelibrary (no registry serves it): hex text <-> bytes.
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {

    /** Upper-case hex, two characters a byte; null or empty gives "". */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /** Hex text (spaces ignored) to bytes; an odd trailing digit is dropped. */
    public static byte[] hexStr2Bytes(String hex) {
        String s = hex == null ? "" : hex.replace(" ", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
