/*
 * Formats a file operation as text, adding the destination and the exception message only when
 * they are present.
 */
package app.io

import java.io.File

object FileOperationDescriber {

    @JvmStatic
    fun describe(src: File, dest: File?, exception: String?): String {
        // For src "a", dest "b" and exception "x", this gives "a -> b: x"; with both null it gives
        // just "a".
        return buildString {
            append(src)
            if (dest != null) {
                append(" -> $dest")
            }
            if (exception != null) {
                append(": $exception")
            }
        }
    }

}
