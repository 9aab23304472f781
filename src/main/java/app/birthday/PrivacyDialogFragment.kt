/*
 * A non-cancelable dialog, routed at "/ggr_privacy/privacy", that shows the privacy terms with
 * bold, link-colored, clickable spans and records consent in preferences. One layout holds two
 * panes: agreementLayout with agree and disagree buttons, and doubleCheckLayout with cancel and
 * review buttons. Disagree swaps to the second pane and review swaps back. Agree stores the
 * version from the arguments, dismisses, and calls PrivacyCallback.onConfirm, while cancel
 * dismisses and calls onCancel. Views are bound in onViewCreated, but spans and listeners are set
 * in onActivityCreated, which runs later and also marks the dialog as shown.
 */
package app.birthday

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import androidx.core.content.res.ResourcesCompat
import app.dialog5.BaseDialog2
import ui.privacy.PrivacyClickSpan
import privacy.UrlClickSpan
import ui.privacy.UserProtocolClickSpan
import app.util6.AppText
import app.util6.PreferenceStore

@Route(path = "/ggr_privacy/privacy")
class PrivacyDialogFragment : BaseDialog2() {

    private var agreementText: TextView? = null
    private var thirdPartyText: TextView? = null
    private var rightsText: TextView? = null
    private var agreeHintText: TextView? = null
    private var agreeButton: TextView? = null
    private var disagreeButton: TextView? = null
    private var agreementLayout: LinearLayout? = null
    private var doubleCheckLayout: ConstraintLayout? = null
    private var cancelButton: TextView? = null
    private var reviewButton: TextView? = null
    /**
     * Stays -1 until onCreate. It is then read from the "version" argument, and becomes 0 when
     * there are no arguments or the key is absent, since Bundle.getInt defaults to 0.
     */
    private var version: Int = -1

    /**
     * A plain field and not part of saved state, so after the fragment is recreated it is null and
     * the callback?. calls do nothing.
     */
    private var callback: PrivacyCallback? = null

    fun setPrivacyCallback(callback: PrivacyCallback) {
        this.callback = callback
    }

    private fun initViews() {
        agreementText = requireView().findViewById(ViewIds.agreementText)
        thirdPartyText = requireView().findViewById(ViewIds.thirdPartyText)
        rightsText = requireView().findViewById(ViewIds.rightsText)
        agreeHintText = requireView().findViewById(ViewIds.agreeHintText)
        agreeButton = requireView().findViewById(ViewIds.agreeButton)
        disagreeButton = requireView().findViewById(ViewIds.disagreeButton)
        agreementLayout = requireView().findViewById(ViewIds.agreementLayout)
        doubleCheckLayout = requireView().findViewById(ViewIds.doubleCheckLayout)
        cancelButton = requireView().findViewById(ViewIds.cancelButton)
        reviewButton = requireView().findViewById(ViewIds.reviewButton)
    }

    private fun clearViews() {
        agreementText = null
        thirdPartyText = null
        rightsText = null
        agreeHintText = null
        agreeButton = null
        disagreeButton = null
        agreementLayout = null
        doubleCheckLayout = null
        cancelButton = null
        reviewButton = null
    }

    /**
     * Relies on initViews having run first. onViewCreated precedes onActivityCreated, which calls
     * this; without that order every let block would be skipped. Each linked title is styled with
     * the link color, size 14 with the true flag, and bold, and gets its own click span. The
     * UrlClickSpan links pass a page fragment path such as "index.html#child-privacy".
     */
    private fun initView() {
        agreementText?.let {
            SpanUtils.with(it)
                .append("在您使用和注册星火绘本账号的过程中，您需要以点击同意的形式在线签署")
                .append("《星火绘本用户协议》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true)
                .setClickSpan(UserProtocolClickSpan()).setBold()
                .append("、")
                .append("《星火绘本隐私政策》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true)
                .setBold()
                .setClickSpan(PrivacyClickSpan())
                .append("和")
                .append("《儿童隐私保护指引》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true)
                .setBold()
                .setClickSpan(UrlClickSpan("index.html#child-privacy"))
                .append("。请您同意前务必仔细阅读、充分理解条款内容（尤其是以粗体标识的条款，这些条款可能会明确您应履行的义务或适当限制您的权利）。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息。非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。")
                .create()
        }

        // Item 3 of the numbered terms, linking to the third-party sharing list.
        thirdPartyText?.let {
            SpanUtils.with(it)
                .append("3.我们的部分服务由第三方提供，您可查阅").append("《第三方信息共享清单》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true)
                .setClickSpan(UrlClickSpan("index.html#sdk-share-list")).setBold()
                .append("快速了解我们和第三方共享信息的具体情况。")
                .create()
        }

        // Item 4, linking again to the privacy policy through PrivacyClickSpan.
        rightsText?.let {
            SpanUtils.with(it)
                .append("4.您可以通过查询、复制、更正、补充、删除或撤回授权等方式行使个人信息权利，我们也为您提供了注销星火绘本账号的渠道。您可以查阅").append("《星火绘本隐私政策》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true)
                .setClickSpan(PrivacyClickSpan()).setBold()
                .append("快速了解您作为个人信息权利主体的权利及行使途径。")
                .create()
        }

        // Repeats the same three document links as agreementText, next to the agree button.
        agreeHintText?.let {
            SpanUtils.with(it)
                .append("如您同意").append("《星火绘本用户协议》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true).setClickSpan(UserProtocolClickSpan()).setBold()
                .append("、")
                .append("《星火绘本隐私政策》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true).setBold().setClickSpan(PrivacyClickSpan())
                .append("和")
                .append("《儿童隐私保护指引》").setForegroundColor(ResourcesCompat.getColor(resources, ColorRes.linkColor, null)).setFontSize(14, true).setBold().setClickSpan(UrlClickSpan("index.html#child-privacy"))
                .append("，请点击“同意”，开始使用我们的产品和服务。")
                .create()
        }

        agreeButton?.setOnClickListener {
            onAgreeClick(it)
        }
        disagreeButton?.setOnClickListener {
            onDisagreeClick(it)
        }
        cancelButton?.setOnClickListener {
            onCancelClick(it)
        }
        reviewButton?.setOnClickListener {
            onReviewClick(it)
        }
    }

    private fun onAgreeClick(view: View) {
        // Saves the agreed version, the current time in milliseconds and the app versionCode
        // before dismissing. apply updates the in-memory preferences at once and writes to disk in
        // the background.
        val editor = PreferenceStore.getPrefs().edit()
        editor.putInt("privacy_show", version)
        editor.putLong("privacy_show_time", System.currentTimeMillis())
        editor.putInt("privacy_show_app_version", AppText.versionCode)
        editor.apply()
        // Unlike plain dismiss, dismissAllowingStateLoss also works after the host has saved its
        // state, which can happen when the tap arrives late.
        dismissAllowingStateLoss()
        callback?.onConfirm()
        trackAgreement("Agree")
    }

    /**
     * Does not close the dialog. It only swaps to the double-check pane and logs that view, so the
     * user must still choose cancel or review.
     */
    private fun onDisagreeClick(view: View) {
        trackAgreement("Disagree")
        agreementLayout?.visibility = View.GONE
        doubleCheckLayout?.visibility = View.VISIBLE
        EventLogger.instance.logEvent("Privacy Agreement Doublecheck View")
    }

    /**
     * The final refusal: the dialog closes without writing "privacy_show", so the stored agreed
     * version stays as it was.
     */
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
        callback?.onCancel()
        trackClick("Disagree")
    }

    /**
     * Returns to the agreement pane so the user can agree after all.
     */
    private fun onReviewClick(view: View) {
        agreementLayout?.visibility = View.VISIBLE
        doubleCheckLayout?.visibility = View.GONE
        trackClick("Agree")
        trackPageView()
    }

    private fun trackPageView() {
    }

    private fun trackClick(clickname: String) {
    }

    private fun trackAgreement(clickname: String) {
    }

    companion object {
        private val TAG = PrivacyDialogFragment::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        version = arguments?.getInt("version") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.privacyDialogFragment, container, false)
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so that back presses and outside touches cannot close the dialog; only
        // the buttons close it.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets "parent_show_privacy_dialog" to true each time onActivityCreated runs, before the
        // user has answered.
        val editor = PreferenceStore.getPrefs().edit()
        editor.putBoolean("parent_show_privacy_dialog", true)
        editor.apply()

        initView()
        trackPageView()
    }

    /**
     * onConfirm fires after agreement has been saved and the dialog dismissed; onCancel fires
     * after the refusal on the double-check pane.
     */
    interface PrivacyCallback {
        fun onConfirm()
        fun onCancel()
    }

}
