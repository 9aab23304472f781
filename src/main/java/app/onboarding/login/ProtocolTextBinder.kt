/*
 * Builds the consent line that goes with a protocol view: lead-in text followed by three bracketed
 * agreement titles, each in the link color and carrying its own click span. Each SpanUtils setter
 * styles the segment appended just before it, so every append is followed by its color and font
 * size, plus a click span for titles. `create()` then writes the result into the target TextView.
 * Both functions produce identical text.
 */
package app.onboarding.login

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import ui.privacy.PrivacyClickSpan
import ui.privacy.UserProtocolClickSpan
import ui.privacy.WebClickSpan

/**
 * The receiver only supplies `resources` for resolving the color ids, and the text is set on
 * `txt`. Passing false to `setFontSize` treats `size` as pixels rather than sp.
 */
fun NotifyProtocolTextView.bindAgreementText(txt: TextView, textColorRes: Int, linkColorRes: Int, size: Int) {
    SpanUtils.with(txt)
        .append("您已确认同意")
        .setForegroundColor(resources.getColor(textColorRes))
        .setFontSize(size, false)
        .append("《蓝鲸书屋用户协议》")
        .setForegroundColor(resources.getColor(linkColorRes))
        .setFontSize(size, false)
        .setClickSpan(UserProtocolClickSpan())
        .append("和")
        .setForegroundColor(resources.getColor(textColorRes))
        .setFontSize(size, false)
        .append("《蓝鲸书屋隐私协议》")
        .setForegroundColor(resources.getColor(linkColorRes))
        .setFontSize(size, false)
        .setClickSpan(PrivacyClickSpan())
        .append("和")
        .setForegroundColor(resources.getColor(textColorRes))
        .setFontSize(size, false)
        .append("《蓝鲸书屋登录政策》")
        .setForegroundColor(resources.getColor(linkColorRes))
        .setFontSize(size, false)
        .setClickSpan(WebClickSpan("index.html#login-policy"))
        .create()
}

/**
 * Builds exactly the same segments, colors and click spans as `bindAgreementText`.
 */
fun NotifyProtocolTextView.bindPolicyText(txt: TextView, textColorRes: Int, linkColorRes: Int, size: Int) {
    SpanUtils.with(txt)
                .append("您已确认同意")
                .setForegroundColor(resources.getColor(textColorRes))
                .setFontSize(size, false)
                .append("《蓝鲸书屋用户协议》")
                .setForegroundColor(resources.getColor(linkColorRes))
                .setFontSize(size, false)
                .setClickSpan(UserProtocolClickSpan())
                .append("和")
                .setForegroundColor(resources.getColor(textColorRes))
                .setFontSize(size, false)
                .append("《蓝鲸书屋隐私协议》")
                .setForegroundColor(resources.getColor(linkColorRes))
                .setFontSize(size, false)
                .setClickSpan(PrivacyClickSpan())
                .append("和")
                .setForegroundColor(resources.getColor(textColorRes))
                .setFontSize(size, false)
                .append("《蓝鲸书屋登录政策》")
                .setForegroundColor(resources.getColor(linkColorRes))
                .setFontSize(size, false)
                .setClickSpan(WebClickSpan("index.html#login-policy"))
                .create()
}
