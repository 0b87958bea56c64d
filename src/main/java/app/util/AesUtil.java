/*
 * Encrypts UTF-8 text with AES under the fixed key and returns it as Base64, and reverses that. If
 * any step throws, encrypt returns "" and decrypt returns null.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static final String algorithm = "AES";
    public static final String charsetName = "UTF-8";

    //加密秘钥
    public static final String key = "CHANGE_ME_16BYTE";
    //1.加密
    public static String encrypt(String data) {
        try {
            // The key's byte length must be 16, 24 or 32, or init throws and the method falls back
            // to its failure result. getBytes() here uses the platform default charset.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encryptedBytes = cipher.doFinal(data.getBytes(charsetName));
            // Base64.DEFAULT wraps long output with line breaks, and Base64.decode in decrypt
            // accepts them.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    //2.解密
    public static String decrypt(String encryptedData) {
        try {
            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
