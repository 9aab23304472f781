package app.onboarding.login

import android.widget.TextView
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import ui.privacy.PrivacyClickSpan
import ui.privacy.UserProtocolClickSpan
import ui.privacy.WebClickSpan

/**
 * Only resources come from the receiver; the spans go onto txt. Each link gets its own click span:
 * user agreement, privacy agreement, then the login-policy anchor.
 */
fun NotifyProtocolTextView.bindAgreementText(txt: TextView, textColorRes: Int, linkColorRes: Int, size: Int) {
    SpanUtils.o(txt)
        .a("您已确认同意")
        .i(resources.getColor(textColorRes))
        .h(size, false)
        .a("《蓝鲸书屋用户协议》")
        .i(resources.getColor(linkColorRes))
        .h(size, false)
        .f(UserProtocolClickSpan())
        .a("和")
        .i(resources.getColor(textColorRes))
        .h(size, false)
        .a("《蓝鲸书屋隐私协议》")
        .i(resources.getColor(linkColorRes))
        .h(size, false)
        .f(PrivacyClickSpan())
        .a("和")
        .i(resources.getColor(textColorRes))
        .h(size, false)
        .a("《蓝鲸书屋登录政策》")
        .i(resources.getColor(linkColorRes))
        .h(size, false)
        .f(WebClickSpan("index.html#login-policy"))
        .d()
}

/**
 * Builds exactly the same text, colors and links as bindAgreementText, so wording changes must be
 * made in both.
 */
fun NotifyProtocolTextView.bindPolicyText(txt: TextView, textColorRes: Int, linkColorRes: Int, size: Int) {
    SpanUtils.o(txt)
                .a("您已确认同意")
                .i(resources.getColor(textColorRes))
                .h(size, false)
                .a("《蓝鲸书屋用户协议》")
                .i(resources.getColor(linkColorRes))
                .h(size, false)
                .f(UserProtocolClickSpan())
                .a("和")
                .i(resources.getColor(textColorRes))
                .h(size, false)
                .a("《蓝鲸书屋隐私协议》")
                .i(resources.getColor(linkColorRes))
                .h(size, false)
                .f(PrivacyClickSpan())
                .a("和")
                .i(resources.getColor(textColorRes))
                .h(size, false)
                .a("《蓝鲸书屋登录政策》")
                .i(resources.getColor(linkColorRes))
                .h(size, false)
                .f(WebClickSpan("index.html#login-policy"))
                .d()
}
