/*
 * Makes a stretch of text clickable. A tap routes to the in-app web view page and passes the
 * agreement URL that WebUrlManager resolves from the "#/agreement" path.
 */
package app.generated

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.log.Logger
import router.RouteManager
import com.alvetro.library.coremodel.util.WebUrlManager

/**
 * 用户协议
 */
class UserProtocolSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        (widget as TextView).highlightColor = widget.getResources().getColor(R.color.span_highlight)
        Logger.warn("UserProtocolClickSpan", "UserProtocolClickSpan onClick")
        RouteManager.getInstance().build("/ggr_coremodel/internalwebviewactivity")
            .withString("orientation", "3")
            .withString("KEY_URL", WebUrlManager.resolveUrl("#/agreement"))
            .navigation()
    }
    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied, and the underline is also turned off explicitly.
        ds.strokeWidth = 1.1f
        ds.isUnderlineText = false
    }
    companion object
}
