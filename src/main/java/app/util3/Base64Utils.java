/*
 * Converts between bytes and Base64 text with android.util.Base64 using the URL-safe alphabet and
 * no line breaks; encodeUtf8 first turns the string into its UTF-8 bytes.
 */
package app.util3;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {

    /**
     * Input that is not valid Base64 makes android.util.Base64.decode throw
     * IllegalArgumentException.
     */
    public static byte[] decode(String str) {
        // URL_SAFE | NO_WRAP
        return Base64.decode(str, 10);
    }

    public static String encode(byte[] tokenStr) {
        // URL_SAFE | NO_WRAP
        return Base64.encodeToString(tokenStr, 10);
    }

    /**
     * A null str throws; null is returned only if the UTF-8 charset lookup fails.
     */
    public static String encodeUtf8(String str) {
        try {
            return encode(str.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
