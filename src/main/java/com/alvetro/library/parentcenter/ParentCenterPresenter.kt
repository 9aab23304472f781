/*
 * Routes each parent-center action to its destination. Destinations include router paths, fragment
 * swaps into the activity's fragment container, WeChat subscription requests and one-step phone
 * login. onItemClick is the hub: it matches the clicked item's display text against localized
 * string resources, so the caller must pass exactly the text the screen shows. Counts and statuses
 * come from viewModel.parentCenterData as it stands at click time, and missing data falls back to
 * -1 counts or the default branch. WeChat subscription results flow back into the view model
 * through requestWechatInfo, tagged with the entry point that started them.
 */
package com.alvetro.library.parentcenter

import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import analytics.Analytics
import com.blankj.utilcode.util.StringUtils
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import app.analytics2.GuaReadingLogger
import eventlog.logEventByProto
import app.dialogs.AppEvents
import app.log2.LogHelper
import purchase.PurchaseRouter
import router.RouteManager
import com.blankj.utilcode.util.ClipboardUtils
import app.util6.PreferenceStore
import app.util6.ToastUtils
import app.setting.ParentCenterViewModel
import app.wechat.SubscribeCallback
import app.wechat.WxApiManager

/**
 * Holds the host activity for navigation and fragment swaps, and the view model whose current data
 * picks branches and argument values.
 */
class ParentCenterPresenter(private val activity: BaseDataBindingActivity, private val viewModel: ParentCenterViewModel) {
    fun getViewModel() = viewModel
    
    /**
     * Opens the standard purchase page with ParentCenter as source; navigation() is called here
     * without a context, unlike the router calls that pass the activity.
     */
    fun openPurchase() {
        RouteManager.router().build("/ggr_purchase/vippurchaseactivity")
            .withString("purchase_web_url", "index.html#/purchase")
            .withString("source", "ParentCenter")
            .navigation()
    }

    fun openBabyInfoEdit() {
        AppEvents.logEditBaby("ParentCenter")
        // Every in-screen page swap replaces the content of the view found by
        // IdRes.fragmentContainer, and each page gets its own tag string.
        activity.replaceFragment(BabyInfoEditFragment.newInstance(), "BabyinfoEditFragment",
                activity.findViewById<View>(IdRes.fragmentContainer).id)
    }

    fun goBack() {
        activity.onBackPressed()
    }

    fun copyGuaid(guaid: String) {
        ClipboardUtils.copyText(guaid)
        ToastUtils.showToast("复制呱号成功")
    }

    /**
     * Each call resolves the resource strings again, so matching follows the current locale; a
     * name that matches none of them does nothing, and if two resources resolved to the same text
     * the first branch listed would win.
     */
    fun onItemClick(name: String) {
        when (name) {
            StringUtils.getString(StringRes.readingSetting) -> {
                GuaReadingLogger.logEventByProto { getReadingConfigClickBuilder() }
                RouteManager.router().build("/ggr_home/readsetting").navigation()
                // The lexile-notice preference flag is set to true after navigation to reading
                // settings has been requested.
                PreferenceStore.getPrefs().edit {
                    putBoolean("parent_center_lexile_notice", true)
                }
            }
            StringUtils.getString(StringRes.recordingWorks) -> {
                // The works count is -1 when the data or recordingWorks is null; the router result
                // is cast to Fragment, so this path must resolve to a Fragment or the cast throws
                // ClassCastException.
                activity.replaceFragment(RouteManager.router().build("/ggr_studyachievement/worksfragmentportrait")
                        .withString("source", "ParentCenter")
                        .withInt("works_num", viewModel.parentCenterData.value?.recordingWorks?.nWorks ?: -1)
                        .navigation() as Fragment, "RecordingFragment",
                        activity.findViewById<View>(IdRes.fragmentContainer).id)
            }
            StringUtils.getString(StringRes.readingReport) -> {
                // Same pattern as the works page: -1 when no report data, and the route must yield
                // a Fragment.
                activity.replaceFragment(RouteManager.router().build("/ggr_studyachievement/ReportFragmentPortrait")
                        .withInt("report_num", viewModel.parentCenterData.value?.readingReports?.nReports ?: -1)
                        .navigation() as Fragment, "ReportFragment",
                        activity.findViewById<View>(IdRes.fragmentContainer).id)
            }
            // The dialog and in-page binding branches run the same flow and differ only in the
            // source string sent to logging and to requestWechatInfo.
            StringUtils.getString(StringRes.bindWechatDialog) -> {
                // The state is "Bunded" only when hasBoundWechat is exactly true; null data or a
                // null flag counts as not bound.
                GuaReadingLogger.logEventByProto { getWechatBindingClickBuilder().setSource("Dialog")
                        .setState(if (viewModel.parentCenterData.value?.hasBoundWechat == true) "Bunded" else "NotBunded") }
                // Dev mode selects the first subscription template id, every other build the
                // second.
                val wx = WxApiManager.createSubscribeRequester(if (AppConfig.isDevMode()) "YOUR_WECHAT_TEMPLATE_ID_1" else "YOUR_WECHAT_TEMPLATE_ID_2")
                wx.requestSubscribe(object : SubscribeCallback {
                    override fun onSubscribeResult(resp: SubscribeMessage.Resp) {
                        // Results with a non-OK error code are dropped without feedback; with OK,
                        // a confirm carrying an openId starts the server request, a cancel shows a
                        // toast, and any other action does nothing.
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            if ("confirm" == resp.action && resp.openId != null) {
                                viewModel.requestWechatInfo(resp.openId, "Dialog")
                            } else if ("cancel" == resp.action) {
                                ToastUtils.showToast("取消开通")
                            }
                        }
                    }
                })
            }
            StringUtils.getString(StringRes.bindWechat) -> {
                GuaReadingLogger.logEventByProto { getWechatBindingClickBuilder().setSource("ParentCenter")
                        .setState(if (viewModel.parentCenterData.value?.hasBoundWechat == true) "Bunded" else "NotBunded") }
                val wx = WxApiManager.createSubscribeRequester(if (AppConfig.isDevMode()) "YOUR_WECHAT_TEMPLATE_ID_1" else "YOUR_WECHAT_TEMPLATE_ID_2")
                wx.requestSubscribe(object : SubscribeCallback {
                    override fun onSubscribeResult(resp: SubscribeMessage.Resp) {
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            if ("confirm" == resp.action && resp.openId != null) {
                                viewModel.requestWechatInfo(resp.openId, "ParentCenter")
                            } else if ("cancel" == resp.action) {
                                ToastUtils.showToast("取消开通")
                            }
                        }
                    }
                })
            }
            StringUtils.getString(StringRes.contactService) -> {
                GuaReadingLogger.logEventByProto { getContactServiceStaffBuilder().setSource("ParentCenter") }
                // Opens the consult deep link first, then uploads recent logs.
                UriRouter.navigateToUrl(activity, "jlglr://consult")
                LogHelper.uploadRecentLogs()
            }
            StringUtils.getString(StringRes.bindPhone) -> {
                val type = ShanYanType.LOGIN_DIALOG_BOTTOM
                // The login type object gets source 500003, the same code the fallback bind-phone
                // screen receives below.
                type.source = 500003
                // startLogin takes three lambdas: the first passes its result to handleLoginResult
                // with null for the first three arguments, the second opens the bind-phone
                // activity with the application context, and the third logs the binding view
                // event.
                OneStepLoginManager.instance.startLogin(type,
                    {
                        OneStepLoginManager
                            .instance
                            .handleLoginResult(null, null, null, it, ShanYanType.LOGIN_DIALOG_BOTTOM)
                    }, {
                        RouteManager.router().build("/ggr_onboarding/bindPhoneActivity")
                            .withInt("code", 500003)
                            .navigation(AppInitializer.getApplication())
                    }, {
                        GuaReadingLogger.logEventByProto {
                            getMobileBindingViewBuilder().setOneStepLogin("true".toBoolean())
                            getMobileBindingViewBuilder().setSource(MobileLoginType.ParentCenter.name)
                        }
                    })
            }
            StringUtils.getString(StringRes.trialVip) -> {
                // Opens the trial purchase page, with a "to" link back to home tagged TryVip.
                PurchaseRouter.route()
                        .withString("purchase_web_url", "index.html#/trial-purchase")
                        .withString("to", "JLGLR://home?source=TryVip")
                        .withString("source", "ParentCenterTrial")
                        .navigation(activity)
            }
            StringUtils.getString(StringRes.orderList) -> {
                // The order click is logged with an empty property map.
                Analytics.logEventWithProperties("order_list_click", HashMap<String, Any>())
                RouteManager.router().build("/ggr_order/orderList").navigation(activity)
            }
            StringUtils.getString(StringRes.getFreeVip) -> {
                ParentCenterTracker.logUseRedeemCode()
                activity.replaceFragment(RedeemCodeFragment.newInstance(), "GetFreeVipFragment",
                        activity.findViewById<View>(IdRes.fragmentContainer).id)
            }
            StringUtils.getString(StringRes.faq) -> {
                // Resolves the help page through WebUrlManager and opens it in the internal web
                // view with a fixed title.
                RouteManager.router().build("/ggr_coremodel/internalwebviewactivity")
                    .withString("KEY_URL", WebUrlManager.resolveUrl("index.html#help"))
                    .withString("Title", "常见问题")
                    .navigation()
            }
            StringUtils.getString(StringRes.setting) -> {
                ParentCenterTracker.logSettingAction()
                activity.replaceFragment(SettingFragment.newInstance(), "SettingFragment",
                        activity.findViewById<View>(IdRes.fragmentContainer).id)
            }
            StringUtils.getString(StringRes.checkIn) -> {
                // Only "unactivated" leads to the purchase page; "succeeded", "failed" and every
                // other value, including null data, open the same challenge list and differ only
                // in the logged label.
                when (viewModel.parentCenterData.value?.checkin?.status) {
                    "succeeded" -> {
                        activity.replaceFragment(RouteManager.router().build("/ggr_sign/MyReadingChallengeList").navigation() as Fragment, "CheckInFragment",
                                activity.findViewById<View>(IdRes.fragmentContainer).id)
                        ParentCenterTracker.logCheckInClick("CheckSuccess")
                    }
                    "failed" -> {
                        activity.replaceFragment(RouteManager.router().build("/ggr_sign/MyReadingChallengeList").navigation() as Fragment, "CheckInFragment",
                                activity.findViewById<View>(IdRes.fragmentContainer).id)
                        ParentCenterTracker.logCheckInClick("CheckFail")
                    }
                    "unactivated" -> {
                        PurchaseRouter.route()
                                .withString("purchase_web_url", "index.html#/purchase")
                                .withString("source", "ParentCenterCheckInEntrance")
                                .navigation()
                        ParentCenterTracker.logCheckInClick("NotCheckIn")
                    }
                    else -> {
                        activity.replaceFragment(RouteManager.router().build("/ggr_sign/MyReadingChallengeList").navigation() as Fragment, "CheckInFragment",
                                activity.findViewById<View>(IdRes.fragmentContainer).id)
                        ParentCenterTracker.logCheckInClick("Check")
                    }
                }
            }
        }
    }
}
