/*
 * Copies a string to the system clipboard as plain text through the framework ClipboardManager.
 */
package app.util6

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {

    /**
     * 复制到剪贴板
     */
    fun copyToClipboard(ctx: Context, content: String) {

        val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setText(content)
        clipboardManager.getText()
    }
}
