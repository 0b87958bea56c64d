/*
 * Converts byte arrays to uppercase hex text with two digits per byte and back again, and formats
 * labels for a USB device with a port number. Every method is static and keeps no state.
 */
package usb.hex;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import java.util.Locale;

public class HexUtils {

    /**
     * 字节数组转16进制数字符串，用于显示数据
     */
    public static String toHex(byte[] bb) {
        StringBuilder sb = new StringBuilder();
        if (bb != null && bb.length > 0) {
            for (int i = 0; i < bb.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 prints as FF
                // rather than a sign-extended value; values below 16 get a leading zero, so 10
                // prints as 0A.
                int v = bb[i] & 0xFF;

                String hv = Integer.toHexString(v).toUpperCase();
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 字节数组转16进制字符串，但是只取前几个字节
     */
    public static String toHexTruncated(byte[] bb, int number) {
        StringBuilder sb = new StringBuilder();
        if (bb != null && bb.length > 0) {
            // Asking for more bytes than exist returns null rather than a shorter string: with a
            // 3-byte array, number 2 gives 4 characters and number 4 gives null.
            if (number > bb.length) {
                return null;
            } else {
                int max = Math.min(bb.length, number);
                for (int i = 0; i < max; i++) {
                    int v = bb[i] & 0xFF;
                    String hv = Integer.toHexString(v).toUpperCase();
                    if (hv.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(hv);
                }
                return sb.toString();
            }
        } else {
            return null;
        }
    }


    /**
     * Uses the default locale, so the %d numbers are formatted by the device's locale rules.
     */
    public static String formatSummary(@NonNull final UsbDevice device, final int portNum, final int length) {
        return String.format(Locale.getDefault(), "%s(\u4e32\u53e3%d)(\u603b\u8ba1%d\u5b57\u8282):", device.getDeviceName(), portNum, length);
    }

    /**
     * Joins the device name and port with an underscore; port 2 appends _2.
     */
    public static String formatDeviceName(@NonNull final UsbDevice device, final int portNum) {
        return String.format(Locale.getDefault(), "%s_%d", device.getDeviceName(), portNum);
    }

    /*
     * 这个方法是将16进制字符串转成字节数组
     */
    public static byte[] hexToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }
        hexStr = hexStr.toLowerCase();
        // The result holds half as many bytes as there are characters, rounded down; n steps two
        // characters per byte while i counts bytes, and the early return fires once fewer than two
        // characters remain, so 0aff yields 0x0A and 0xFF.
        byte[] bytes = new byte[hexStr.length() >> 1];
        int n = 0;
        for (int i = 0; i < hexStr.length(); i++) {
            if (n > hexStr.length() - 2) {
                return bytes;
            }
            int hi = Character.digit(hexStr.charAt(n), 16);
            n++;
            int lo = Character.digit(hexStr.charAt(n), 16);
            n++;
            bytes[i] = (byte) (0xFF & (hi << 4 | lo));

        }
        return bytes;
    }
}
