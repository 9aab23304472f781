/*
 * Shows the VIP purchase web page inside WebViewPurchaseActivity and is reached through the
 * ARouter path on the class. onCreate turns intent extras into query parameters, builds and loads
 * the page URL, and hands the coin quantity to a VipPayAction view model. It also counts visits to
 * the default purchase page in preferences and starts background music. finishPurchase shows a
 * result toast, opens the optional "to" target and closes the activity.
 */
package com.alvetro.library.purchase

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import account.AccountCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.coremodel.util.WebUrlManager
import app.util6.PreferenceStore
import app.util6.ToastUtils
import app.generated.PaymentViewModel
import app.generated.VipPayAction
import androidx.core.content.res.ResourcesCompat

@Route(path = "/ggr_purchase/vippurchaseactivity")
class VipPurchaseActivity : WebViewPurchaseActivity() {
    /**
     * Route taken from the "to" extra; it is opened when the purchase ends, whether or not it
     * succeeded.
     */
    private var target:String?=null
    private fun initView() {
        setTitleTextColor(ResourcesCompat.getColor(resources, R.color.purchase_title,null))
        setNavBarBackground(R.color.purchase_nav_bar)
        setNavIcon(R.drawable.common_back)
    }

    override fun finishPurchase(success: Boolean) {
        ToastUtils.showToast(if (success) {
            // The success text depends on AccountCenter's lifetime flag at the moment this runs.
            if (AccountCenter.instance.isLifetimeVip) {
                "您已成为畅读VIP，永久有效"
            } else {
                "恭喜成为VIP年卡会员!"
            }
        } else {
            "支付失败,请到【我的】->【联系我们】反馈问题"
        })
        target?.let {
            UriRouter.navigateToUrl(this,
                it)
        }
        // finish runs after navigateToUrl, so the target is started from this activity before it
        // closes.
        finish()
    }

    override fun createViewModel(): PaymentViewModel {
        // ViewModelProvider keeps one VipPayAction per activity across configuration changes and
        // returns it as the PaymentViewModel.
        return ViewModelProvider(this).get(
            VipPayAction::class.java
        )
    }

    override val isLoginRequired: Boolean
        get() = true

    lateinit var dest: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("source")
        val quantity = intent.getIntExtra("purchase_send_coin", 0)
        val params = HashMap<String, Any>()
        // Extras missing from the intent are left out of params instead of being sent as defaults;
        // source goes under key S.
        source?.let {
            params["S"] = it
        }
        if (intent.hasExtra("purchaseButtonRedSpot")) {
            params["purchaseButtonRedSpot"] = intent.getBooleanExtra("purchaseButtonRedSpot", false)
        }
        if (intent.hasExtra("purchaseButtonBubble")) {
            params["purchaseButtonBubble"] = intent.getBooleanExtra("purchaseButtonBubble", false)
        }
        // dest defaults to the purchase route, and only that route, compared case-insensitively,
        // increments the visit counter below.
        dest = intent.getStringExtra("purchase_web_url") ?: "index.html#/purchase"
        url = (
            WebUrlManager.buildUrl(
                dest,
                params
            )
        )
        target = intent.getStringExtra("to")
        // quantity is 0 when the purchase_send_coin extra is missing.
        viewModel.setQuantity(quantity)
        initView()
        if (dest.equals("index.html#/purchase", ignoreCase = true)) {
            val sp = PreferenceStore.getPrefs()
            // The counter starts at 0, so the first visit stores 1.
            val times = sp.getInt("enter_purchase_enter", 0)
            sp.edit().putInt("enter_purchase_enter", times + 1).apply()
        }
        val url = url
        url?.let { loadUrl(url) }
        GlobeMediaPlayer.getInstance().playId(R.raw.purchase_music)
    }
}
