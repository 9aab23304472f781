/*
 * Formats a nullable amount as a "¥"-prefixed price and returns an empty string for null.
 */
package app.order

import java.text.DecimalFormat

// Amount in cents as a yuan price, without a trailing ".00" or a trailing zero
fun formatPrice(number: Double?): String {
    return number?.let {
        var yuanStr = ""
        try {
            // For example, 5 gives ".05" and then "0.05", 0 gives ".00" and then "0", and 12340
            // gives "123.40" and then "123.4".
            val formatted = DecimalFormat("#.00").format(it / 100)
            if (formatted.length == 3 && formatted.startsWith(".00")) {
                yuanStr = "0"
            } else if (formatted.endsWith(".00") && formatted.length > 3) {
                yuanStr = formatted.substring(0, formatted.length - 3)
            } else {
                yuanStr = formatted
            }

            if (yuanStr.startsWith(".")) {
                yuanStr = "0$yuanStr"
            }
            if (yuanStr.indexOf('.') > 0 && yuanStr.indexOf('.') < yuanStr.length - 1 && yuanStr.toCharArray()[yuanStr.length - 1] == '0') {
                yuanStr = yuanStr.substring(0, yuanStr.length - 1)
            }
        } catch (e: Exception) {
            // On failure yuanStr stays empty, so the result is "¥" alone.
            e.printStackTrace()
        }
        yuanStr
    }?.let {
        "¥$it"
    } ?: ""
}
