/*
 * Produces hex-encoded SHA-1 and HMAC-SHA1 digests. Both methods compute the raw digest through
 * the JCA and pass it to toHex. A missing algorithm or a rejected key surfaces as
 * IllegalStateException.
 */
package app.cls;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SHA-1 digests AuthSigner signs with (q-sign-algorithm=sha1), as lower-case hex.
 */
public final class HmacUtil {

    private HmacUtil() {}

    /**
     * HMAC-SHA1 of data under key.
     */
    public static String hmacHex(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            return toHex(mac.doFinal(data));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * SHA-1 of the UTF-8 bytes of text.
     */
    public static String sha1Hex(String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Writes the high nibble first, masked so that negative bytes work. forDigit gives
            // lower case, so byte 0xA5 becomes "a5" and a 20-byte SHA-1 gives 40 characters.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
