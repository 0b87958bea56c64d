/*
 * Hashes input with MD5 and returns the 16-byte digest as 32 lower-case hex characters, or null
 * when anything fails.
 */
package md5;

import java.security.MessageDigest;

public class Md5Util {


    /**
     * getBytes uses the platform default charset, and a null string throws inside the try, so it
     * gives null.
     */
    public static String md5(String string) {
        try {
            return md5Hex(string.getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5Hex(byte[] bytes) {
        try {

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(bytes);

            byte[] digest = messageDigest.digest();


            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {

                byte byte0 = digest[i];
                // High nibble first, so byte 0xAB becomes "ab"; the mask drops the sign-extension
                // bits.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];

                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }

    }


    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
