/*
 * String helpers built on regex and MessageDigest. They pull numbers or words out of free text,
 * escape quotes and backslashes, strip characters above U+00FF, and hash keys with MD5. Each
 * method stands alone, and most return null, 0.0 or an empty result on empty input rather than
 * throwing.
 */
package app.util6

import android.text.TextUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.regex.Pattern

/**

 * 功   能: 字符串处理工具类
 */
object StringUtils {

    /**
     * Each byte is masked to 0..255 and padded to two lowercase hex digits, so 0x0A becomes "0a"
     * and -1 becomes "ff".
     */
    private fun toHex(bytes: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (b in bytes) {
            val str = Integer.toHexString(0xFF and b.toInt())
            if (str.length == 1)
                stringBuilder.append('0')
            stringBuilder.append(str)
        }
        return stringBuilder.toString()
    }

    /**
     * 提取字符串中的整数
     */
    @JvmStatic
    fun extractInt(text: String?): Int? {
        if (!TextUtils.isEmpty(text)) {
            val p = Pattern.compile("[^0-9]")
            val m = p.matcher(text)
            // Every non-digit is removed and the remaining digits are joined, so "a1b23" gives 123
            // and a minus sign is dropped. More digits than Int can hold, such as ten nines, make
            // toInt throw NumberFormatException.
            val resultStr = m.replaceAll("").trim()
            if (resultStr.isNotEmpty()) {
                return resultStr.toInt()
            }
        }
        return null
    }

    /**
     * 提取字符串中的数字
     */
    @JvmStatic
    fun extractDigits(text: String?): String? {
        if (!TextUtils.isEmpty(text)) {
            val p = Pattern.compile("[^0-9]")
            val m = p.matcher(text)
            val resultStr = m.replaceAll("").trim()
            if (resultStr.isNotEmpty()) {
                return resultStr
            }
        }
        return null
    }

    /**
     * 过滤JSON字符串
     */
    fun escapeJson(str: String): String {
        var str = str
        // Backslashes are doubled first, so the backslash added before each quote in the next step
        // is not doubled again. For example, a"b\c becomes a\"b\\c.
        str = str.replace("\\", "\\\\")
        str = str.replace("\"".toRegex(), "\\\\\"")
        return str
    }

    /**
     * 提取字符串中的浮点数
     */
    fun extractDouble(text: String?): Double {
        if (!TextUtils.isEmpty(text)) {
            // Only digits and dots are kept. "$12.50" gives 12.5, while "v1.2.3" leaves "1.2.3",
            // which does not parse and so returns 0.0.
            val p = Pattern.compile("[^0-9.]")
            val m = p.matcher(text)
            val resultStr = m.replaceAll("").trim()
            return resultStr.toDoubleOrNull() ?: 0.0
        }
        return 0.0
    }

    /**
     * 将字符串MD5化
     */
    fun md5(key: String): String {
        var cacheKey: String
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(key.toByteArray())
            cacheKey = toHex(digest.digest())
        } catch (e: NoSuchAlgorithmException) {
            // The fallback is a decimal hashCode, not 32 hex characters, so keys from this path
            // differ in length and format.
            cacheKey = key.hashCode().toString()
        }

        return cacheKey
    }

    /**
     * 移除\x00-\xff范围以外的字符
     */
    fun removeNonLatin(str: String): String {
        return if (!TextUtils.isEmpty(str)) {
            str.replace("[^\\x00-\\xff]".toRegex(), "")
        } else {
            str
        }
    }

    /**
     * 从句子中提取出单词
     */
    fun extractWords(text: String?): List<String> {
        val words = ArrayList<String>()

        if (!TextUtils.isEmpty(text)) {
            // Runs of letters, apostrophes and '!' are matched, and digits or other punctuation
            // split words. "hi there" gives [hi, there], and null or empty input gives an empty
            // list.
            val pattern = Pattern.compile("\\b([A-Za-z'!]+)\\b")
            val matcher = pattern.matcher(text)

            while (matcher.find()) {
                words.add(matcher.group())
            }
        }

        return words
    }
}
