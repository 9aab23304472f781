/*
 * Formats the current system date as yyyy-MM-dd text, whatever Date it is called on.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.util.Date

fun Date.formatToday(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    return simpleDateFormat.format(Date())
}
