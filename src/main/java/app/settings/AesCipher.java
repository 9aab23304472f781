/*
 * Encrypts strings with AES and returns the ciphertext as single-line Base64. encrypt delegates to
 * encryptWithKey with a fixed key, and placeholder inputs or any failure return the input
 * unchanged.
 */
package app.settings;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final Charset utf8 = StandardCharsets.UTF_8;

    public static String encrypt(String originalUrl) {
        return encryptWithKey(originalUrl, "AES_KEY_16_BYTES");
    }

    /**
     * The key is the UTF-8 bytes of keyStr, so a key whose byte length is not a valid AES size
     * makes init throw and the plain input comes back.
     */
    public static String encryptWithKey(String originalUrl, String keyStr) {

        // Empty text and the placeholder markers "\\N" and "NA" are passed through without
        // encryption.
        if ("".equals(originalUrl) || "\\N".equals(originalUrl) || "NA".equals(originalUrl)) {
            return originalUrl;
        }

        try {
            byte[] raw = keyStr.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec sKey = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sKey);
            // PKCS5 padding makes the ciphertext a whole number of 16-byte blocks before Base64,
            // and NO_WRAP keeps the result free of line breaks.
            return Base64.encodeToString(cipher.doFinal(originalUrl.getBytes(utf8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return originalUrl;
        }
    }
}
