/*
 * Copies text to the clipboard using the app context, then shows a short confirmation toast.
 */
package app.order

import app.util6.AppContext
import app.util6.ClipboardHelper as ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

class ClipboardHelper {

    fun copyToClipboard(data: String) {
        ClipboardUtils.copy(AppContext.context, data)
        ToastUtils.showShort("已复制")

    }

}
