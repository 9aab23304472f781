/*
 * Validates and masks user input strings. isEmail and isPhone match whole strings against regular
 * expressions, and maskPhone hides digits only in numbers that isPhone accepts.
 */
package app.util6;

import android.text.TextUtils;

public class Validators {

    /**
     * 判断字符串是否是邮箱格式
     */
    public static boolean isEmail(String strEmail) {
        if (isNullOrEmpty(strEmail)) {
            return false;
        }
        String strPattern = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";
        return strEmail.matches(strPattern);
    }

    /**
     * 判断字符串是否是null或者空字符串
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static boolean isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Accepts exactly 11 digits, starting with 1 and then one of 3 to 9.
        String strPattern = "[1][3456789]\\d{9}";
        return phone.matches(strPattern);
    }

    public static boolean isNotEmpty(String str) {
        // Callers must pass a non-null string.
        return str.length() > 0;
    }

    public static String maskPhone(String phoneNumber) {
        if (!isPhone(phoneNumber)) {
            return phoneNumber;
        }
        char[] chars = phoneNumber.toCharArray();
        // Replaces the digits at indexes 3 to 6, so "13812345678" becomes "138****5678".
        for (int i = 3; i <= 6; i++) {
            chars[i] = '*';
        }
        return String.valueOf(chars);
    }
}
