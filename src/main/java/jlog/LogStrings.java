/*
 * Null-or-empty test, plus key normalization that substitutes a fixed default and then lowercases.
 */
package jlog;

public class LogStrings {

    static boolean isEmpty(String s) {
        return null == s || 0 == s.length();
    }

    static String normalizeKey(String key) {
        if (isEmpty(key)) {
            key = "$default_instance";
        }
        return key.toLowerCase();
    }

}
