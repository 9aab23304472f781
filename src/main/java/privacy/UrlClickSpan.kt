package privacy

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util6.AppContext
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.onboarding.ColorRes

/**
 * A link span for any H5 page of the privacy texts: like PrivacyClickSpan, for the page path it
 * is given.
 */
class UrlClickSpan(private val path: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        (widget as TextView).highlightColor = widget.resources.getColor(ColorRes.highlightColor)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(WebUrlManager.resolveUrl(path)))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.context.startActivity(intent)
    }
}
