/*
 * Shortens text by whole lines. Lines are kept in order until adding the next one would exceed
 * maxLength characters, and the result is trimmed.
 */
package app.extensions

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader

fun String.truncateText(maxLength: Int): String {
    val sb = StringBuilder()
    try {
        val bytes = this.toByteArray(Charsets.UTF_8)
        val inputStream: InputStream = ByteArrayInputStream(bytes)
        val br = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        br.use { reader ->
            for (line in reader.lineSequence()) {
                // The check counts the trimmed text so far plus the next line without its newline.
                // For example, with maxLength 10 and lines abcd, efgh, ij: 0+4 and 4+4 are kept,
                // then 9+2 > 10 stops. A first line longer than maxLength gives an empty string.
                if (sb.trim().length + line.length > maxLength) {
                    break
                }
                sb.append(line).append("\n")
            }
        }
        return sb.toString().trim()
    } catch (e: Exception) {
        // On any read failure, the original string is returned unchanged.
        return this
    }
}
