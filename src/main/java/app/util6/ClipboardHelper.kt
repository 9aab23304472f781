/*
 * Copies a string to the system clipboard as a plain-text clip.
 */
package app.util6

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts a text on the system clipboard.
 */
object ClipboardHelper {

    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string is passed as both the clip's label and its content, so the label is
        // never empty unless the text is.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
