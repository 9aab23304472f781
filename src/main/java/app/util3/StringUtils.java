/*
 * Static string helpers: reading a scope from a colon-separated token with a Base64 JSON payload,
 * joining arrays with a delimiter or as a quoted comma list, keeping only printable ASCII, and
 * Java-serializing objects to and from bytes. joinLongs feeds toStringArray into quoteJoin, and
 * extractScope relies on Base64Utils.decode. extractScope, serialize and deserialize print their
 * failures and return null instead of throwing.
 */
package app.util3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

public final class StringUtils {

    /**
     * Prepends the token's first colon-separated part to the first colon-separated part of the
     * payload's scope; if the token starts with p: and its third part decodes to
     * {"scope":"read:all"}, the result is pread.
     */
    public static String extractScope(String token) {
        // The split runs outside the try, so a null token throws instead of returning null; a
        // token with fewer than three parts fails on parts[2] inside the try and returns null.
        String[] parts = token.split(":");
        String prefix = parts[0];
        try {
            String payloadString = parts[2];
            // A payload that is not URL-safe Base64, not JSON, or without a string scope lands in
            // the catch and gives null.
            return prefix + new JSONObject(new String(Base64Utils.decode(payloadString), "utf-8")).getString("scope").split(":")[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String text) {
        return text == null || "".equals(text);
    }

    /**
     * Returns null for a null array and an empty string for an empty one; null elements add
     * nothing but keep their delimiters, so {"a", null, "b"} with "," gives a,,b.
     */
    public static String join(String[] array, String delimeter) {
        if (array == null) {
            return null;
        }
        int len = array.length;
        int delimLen = delimeter != null && !delimeter.equals("") ? delimeter.length() : 0;
        int bufSize;
        if (len == 0) {
            bufSize = 0;
        } else {
            // The capacity is only a guess built from the first element: for {"ab", "c"} and ","
            // it is (2 + 1) * 2 = 6, a null first element counts as 16, and StringBuilder grows
            // past it when needed.
            bufSize = ((array[0] == null ? 16 : array[0].length()) + delimLen) * len;
        }
        StringBuilder buf = new StringBuilder(bufSize);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                buf.append(delimeter);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    public static String joinLongs(Long[] array) {
        return quoteJoin(toStringArray(array));
    }

    /**
     * Wraps each element in double quotes and separates them with commas, so {"1", "2"} gives the
     * text "1","2" with the quotes included; an empty array gives an empty string and a null array
     * throws.
     */
    public static String quoteJoin(String[] array) {
        int len = array.length;
        if (len == 0) {
            return "";
        }
        // A null first element is replaced by an empty string in the caller's own array, which
        // lets the capacity line call length(); a null later in the array is appended by
        // StringBuilder as the text null.
        if (array[0] == null) {
            array[0] = "";
        }
        // Capacity assumes every element is as long as the first, plus two quotes and a comma
        // each.
        StringBuilder buf = new StringBuilder((array[0].length() + 3) * len);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                buf.append(',');
            }
            buf.append('\"').append(array[i]).append('\"');
        }
        return buf.toString();
    }

    /**
     * Builds a new array of the same length; String.valueOf gives each Long its decimal text and
     * turns a null element into the text null.
     */
    public static String[] toStringArray(Long[] array) {
        String[] copy = new String[array.length];
        for (int i = 0; i < copy.length; i++) {
            try {
                copy[i] = String.valueOf(array[i]);
            } catch (NumberFormatException e) {
                copy[i] = "null";
            }
        }
        return copy;
    }

    /**
     * Keeps only characters from 32 (space) to 126, dropping tabs, newlines, DEL and every
     * non-ASCII character, so "a\tb é" becomes "ab "; a null text throws.
     */
    public static String stripControlChars(String text) {
        StringBuilder buffer = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c > 31 && c < 127) {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Writes obj with Java serialization and returns the bytes, or null when writing fails, for
     * instance when obj or anything it references is not Serializable, since
     * NotSerializableException is an IOException.
     */
    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            // The bytes are taken after flush so everything the ObjectOutputStream buffered is
            // already in baos; closing afterwards does not change the returned array.
            bytes = baos.toByteArray();
            objectOutputStream.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Reads one object back from bytes written by serialize; malformed or empty data, or a class
     * not loadable here, returns null after printing the error, while a null array throws because
     * only IOException and ClassNotFoundException are caught.
     */
    public static Object deserialize(byte[] data) {
        Object obj = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ObjectInputStream objectInputStream = new ObjectInputStream(bais);
            obj = objectInputStream.readObject();
            objectInputStream.close();
            bais.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
