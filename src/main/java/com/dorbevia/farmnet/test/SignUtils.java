/*
 * Builds a request signature. Parameters, minus any ignored names, are sorted by key and joined as
 * name then value between two copies of the secret; that string is hashed with SHA-1 and written
 * as upper-case hex. sign is the entry point, and getSignStr returns the string before hashing.
 */
package com.dorbevia.farmnet.test;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {
    /**
     * Each byte is masked to 0–255 and padded to two digits: 10 gives "a" and then "0A", and -1
     * gives "FF". A 20-byte SHA-1 digest therefore becomes 40 characters.
     */
    private static String byte2hex(byte[] b) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    /**
     * The text is encoded as UTF-8 before hashing. A missing algorithm is rethrown as IOException,
     * so callers handle a single exception type.
     */
    private static byte[] getSHA1Digest(String data) throws IOException {
        byte[] bytes = null;
        try {
            MessageDigest md=MessageDigest.getInstance("SHA-1");
            bytes=md.digest(data.getBytes("UTF-8"));
        }
        catch (GeneralSecurityException gse) { throw new IOException(gse);}
        return bytes;
    }



    /**
     * Example: params {b=2, a=1}, no ignores and secret s give "sa1b2s". Keys sort in String
     * order, so upper-case names come before lower-case ones. A null value is appended as the text
     * null, and ignore names not present in params change nothing.
     */
    public static String getSignStr(Map<String, String> params, List<String> ignoreParamNames, String secret) {
        StringBuilder sb = new StringBuilder();
        List<String> paramNames = new ArrayList<String>(params.size());
        paramNames.addAll(params.keySet());
        if (ignoreParamNames != null && ignoreParamNames.size() > 0) {
            for (String ignoreParamName : ignoreParamNames) {
                paramNames.remove(ignoreParamName);
            }
        }
        Collections.sort(paramNames);
        sb.append(secret);
        for (String paramName : paramNames) {
            sb.append(paramName).append(params.get(paramName));
        }
        sb.append(secret);
        return sb.toString();
    }

    /**
     * 计算签名接口，不忽略任何键值对 .
     *
     * @param params
     *            the params
     * @param secret
     *            the secret
     * @return the string
     */
    public static String sign(Map<String, String> params, String secret) {
        return sign(params, null, secret);
    }

    /**
     * Encodes code in the named charset and decodes those bytes as UTF-8. An unknown charset name
     * becomes IllegalArgumentException.
     */
    public static String utf8Encoding(String code, String format) {
        String str = null;
        try {
            str = new String(code.getBytes(format), "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 计算签名接口 .
     *
     * @param params
     *            the params
     * @param ignoreParamNames
     *            the ignore param names
     * @param secret
     *            the secret
     * @return the string
     */
    public static String sign(Map<String, String> params, List<String> ignoreParamNames, String secret) {
        // Any IOException from hashing is printed and turns into a null return, so callers must
        // check for null.
        try {
            return byte2hex(getSHA1Digest(getSignStr(params, ignoreParamNames, secret)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
