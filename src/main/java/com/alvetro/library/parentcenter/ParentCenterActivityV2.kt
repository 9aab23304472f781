/*
 * Runs the parent-center screen: it watches user info, VIP info and parent-center data, rewrites
 * the list items held in the view model, shows throttled login and WeChat prompts, and logs
 * analytics events. initVariables creates the view model and hands it this activity,
 * getDataBindingConfig binds it together with the presenter, and afterBinding registers the
 * observers. Each onResume calls requestParentData, whose result reaches onParentCenterEntity
 * through the parentCenterData observer. The presenter lazily captures parentViewModel, so it must
 * not be read before initVariables assigns it. The prompt throttles share their state through
 * PreferenceStore keys, which persist across activity instances.
 */
package com.alvetro.library.parentcenter

import account.AccountCenter
import analytics.ReadingLogger
import analytics.logEventByProto
import app.dialogs.AppEvents
import app.device2.InstalledAppChecker
import app.parentcenter.binding.ParentCenterBinding
import router.RouteManager
import app.setting.ParentCenterViewModel
import app.util6.DimenUtil
import app.util6.PreferenceStore
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ShadowUtils
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.http.data.isGuest
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.reading.proto.EventOuterClass
import java.util.concurrent.TimeUnit
import services.ServiceRegistry
import services.UserEvents
import kotlin.math.roundToInt

@Route(path = "/ggr_setting/parentcenteractivity")
class ParentCenterActivityV2 : BaseDataBindingActivity() {

    /**
     * Main-thread handler used only for the delayed bind-phone navigation; onDestroy clears it so
     * that navigation cannot fire after the screen is gone.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * onParentCenterEntity runs on every data emission, including the refetch on each onResume, so
     * this flag limits the view event to once per activity instance.
     */
    private var hasLoggedView = false

    /**
     * Assigned in initVariables; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var parentViewModel: ParentCenterViewModel

    val presenter by lazy {
        ParentCenterPresenter(this, parentViewModel)
    }

    // Guests are offered a one-step login to bind their phone at most once a day.
    private fun maybeShowBindPhoneDialog() {
        val accountCenter: AccountCenter = AccountCenter.instance

        if (accountCenter.isGuest) {
            val prefs = PreferenceStore.getPrefs()

            // A stored value of -1 (the default) means the prompt has never been shown.
            val lastPopTime = prefs.getLong("PERSON_CENTER_POP_TIME", -1)

            // Example: if it was last shown at time T, it is skipped at T+23h and shown again at
            // T+24h. The timestamp is written before login starts, so the daily limit holds even
            // if the dialog is dismissed or fails.
            if (lastPopTime == -1L || System.currentTimeMillis() - lastPopTime >= TimeUnit.DAYS.toMillis(1)) {
                PreferenceStore.getPrefs().edit().putLong(
                        "PERSON_CENTER_POP_TIME",
                        System.currentTimeMillis()
                ).apply()

                OneStepLoginManager.instance.startLogin(ShanYanType.LOGIN_DIALOG_BOTTOM.apply {
                    source = 500000
                }, { result ->
                    OneStepLoginManager.instance.handleLoginResult(null, null, null, result, ShanYanType.LOGIN_DIALOG_BOTTOM)
                }, {
                    // This callback waits 200 ms on the main handler, then opens the bind-phone
                    // screen through the application context with the same code, 500000.
                    this.mainHandler.postDelayed({
                        RouteManager.getInstance().build("/ggr_onboarding/bindPhoneActivity")
                                .withInt("code", 500000).navigation(AppInitializer.getApplication())
                    }, 200)
                }, {
                    ReadingLogger.instance.logEventByProto {
                        mobileBindingViewBuilder.let {
                            it.oneStepLogin = "true".toBoolean()
                            it.source = MobileLoginType.ParentCenterAuto.name
                        }
                    }
                })
            }
        }
    }

    // At most once a day and three times in total.
    private fun maybeShowWechatGuide(hasBoundWechat: Boolean, hideWechatBind: Boolean) {
        // The guide is offered only to non-guests who have WeChat installed, have not bound it,
        // and where the server does not hide the binding.
        val shouldShow = !hideWechatBind && InstalledAppChecker.instance.isWeChatInstalled() && !AccountCenter.instance.isGuest && !hasBoundWechat

        if (shouldShow) {
            val prefs = PreferenceStore.getPrefs()
            // The default here is 0, not -1, so on first run the elapsed-time check passes,
            // because the current time minus 0 is far more than a day.
            val lastShownTime = prefs.getLong("show_wechat_guide_time", 0)

            // The counter allows counts 0, 1 and 2. After the third showing it stores 3, and the
            // guide never appears again.
            if ((lastShownTime == -1L || System.currentTimeMillis() - lastShownTime >= TimeUnit.DAYS.toMillis(1)) && prefs.getInt("show_wechat_guide_count", 0) < 3) {
                // The time and the incremented count are saved in one editor commit.
                prefs.edit().apply {
                    putLong("show_wechat_guide_time", System.currentTimeMillis())
                    putInt("show_wechat_guide_count", prefs.getInt("show_wechat_guide_count", 0) + 1)
                }.apply()

                WechatBindDialogFragment().show(supportFragmentManager, "")
            }
        }
    }

    private fun showBabyInfoEditFragment() {
        AppEvents.logEditBaby("ParentCenter")
        // findViewById(...).id just returns R.id.babyInfoContainer. The fragment replaces whatever
        // that container holds, under the given tag.
        replaceFragment(BabyInfoEditFragment.newInstance(), findViewById<View>(R.id.babyInfoContainer).id, "BabyinfoEditFragment")
    }

    /**
     * The prompts are evaluated on every emission, and only the preference throttles stop them
     * from repeating.
     */
    private fun onParentCenterEntity(centerEntity: ParenterCenterEntity) {
        maybeShowWechatGuide(centerEntity.hasBoundWechat, centerEntity.hideWechatBind)
        maybeShowBindPhoneDialog()
        if (!hasLoggedView) {
            hasLoggedView = true

            ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                parentCenterViewBuilder.let {
                    it.vipStatus = AccountCenter.instance.vipStatus
                    it.mobile = if (AccountCenter.instance.isGuest) "NotBunded" else "Bunded"
                    // toString().toBoolean() yields true only for the text "true". For example, a
                    // null readingReports gives "null", which logs false.
                    it.needAddress = centerEntity.needAddress.toString().toBoolean()
                    it.newReport = centerEntity.readingReports?.showRedDot.toString().toBoolean()
                    it.wechat = if (centerEntity.hasBoundWechat) "Bunded" else "NotBunded"
                }
            })
        }

        // A null or zero count leaves the recording item unchanged. A positive count is written
        // into the hint.
        if ((centerEntity.recordingWorks?.nWorks ?: 0) > 0) {
            // The inner ?.apply mutates the current item. The outer apply writes the same object
            // back so LiveData observers fire; if the value was null, null is written back.
            parentViewModel.recordingReportItem.value?.apply {
                hint = "共${centerEntity.recordingWorks!!.nWorks}个"
            }.apply {
                parentViewModel.recordingReportItem.value = this
            }
        }

        if ((centerEntity.readingReports?.nReports ?: 0) > 0) {
            parentViewModel.readingReportItem.value?.apply {
                hint = "已阅读${centerEntity.readingReports!!.nReports}周"
                // The red dot follows the server's showRedDot flag for reading reports.
                isRequired = centerEntity.readingReports!!.showRedDot
            }.apply {
                parentViewModel.readingReportItem.value = this
            }
        }

        // The lexile red dot shows only while the server asks for it and this preference is still
        // false.
        val showedNotice = PreferenceStore.getPrefs().getBoolean("parent_center_lexile_notice", false)

        parentViewModel.readSettingItem.value?.apply {
            isRequired = centerEntity.showLexileRedDot && !showedNotice
        }.apply {
            parentViewModel.readSettingItem.value = this
        }

        if (centerEntity.hasBoundWechat) {
            parentViewModel.bindWechatItem.value?.apply {
                hint = "已绑定"
                isRequired = false
            }.apply {
                parentViewModel.bindWechatItem.value = this
            }
        } else {
            parentViewModel.bindWechatItem.value?.apply {
                hint = "阅读报告实时通知"
                isRequired = true
            }.apply {
                parentViewModel.bindWechatItem.value = this
            }
        }
        // Forces the binding to apply the item changes now rather than on the next frame.
        viewDataBinding.executePendingBindings()
    }

    private fun onWechatBindResult(pair: Pair<String, Boolean?>?) {
        // A null pair, or a second value that is null or false, shows nothing. Otherwise the first
        // value is passed to the dialog.
        if (pair?.second == true) {
            WechatBindingDialog(pair.first).show(supportFragmentManager, "")
        }
    }

    private fun onUserInfoChanged(data: UserInfoEntity.UserInfoData) {
        parentViewModel.userInfo.value = data

        // A bound account shows its mobile number in a disabled item. A guest gets an enabled,
        // required bind-phone item.
        if (!data.isGuest) {
            parentViewModel.bindPhoneItem.value?.apply {
                isRequired = false
                hint = data.mobile
                title = "手机号码"
                isEnabled = false
            }.apply {
                parentViewModel.bindPhoneItem.value = this
            }
        } else {
            parentViewModel.bindPhoneItem.value?.apply {
                isRequired = true
                hint = "保护学习记录"
                title = "绑定手机"
                isEnabled = true
            }.apply {
                parentViewModel.bindPhoneItem.value = this
            }
        }
        // When typ differs from preTyp, parent data is fetched again so the items match the new
        // account type.
        if (data.typ != data.preTyp) {
            parentViewModel.requestParentData()
        }
    }

    private fun onVipChanged(entity: VipEntity) {
        parentViewModel.vipInfo.value = entity
    }

    /**
     * Read from the intent in onCreate. When it names the baby-info fragment route, onCreate opens
     * that fragment and onResume skips the data request.
     */
    private var immediateDisplayPage: String? = null

    private fun isImmediateBabyInfo(): Boolean {
        return immediateDisplayPage == "/ggr_setting/babyeditinfofragment"
    }

    // The banner keeps a 335:78 aspect ratio.
    private fun adjustBannerSize() {
        val binding = viewDataBinding as ParentCenterBinding
        // The width is the divider width minus 5 dp on each side. Example: a 700 px divider at 2x
        // density gives 700 − 20 = 680 px.
        val adjustedWidth = binding.dividerView.measuredWidth - DimenUtil.dpToPx(5) * 2
        // Continuing the example: 680 / 335 × 78 ≈ 158.3, which rounds to 158 px.
        val adjustedHeight = ((adjustedWidth / 335.0) * 78).roundToInt()
        binding.bannerView.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                width = adjustedWidth
                height = adjustedHeight
                // Assigning the params back to the view's layoutParams makes it request a new
                // layout with the new size.
                layoutParams = this
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutRes.ggr_activity_parent_center_v2, parentViewModel)
            .addBindingParam(BR.viewModel, parentViewModel)
            .addBindingParam(BR.presenter, presenter)
    }

    override fun afterBinding() {
        // The observers are tied to this activity's lifecycle, and null emissions are ignored.
        ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData().observe(this, androidx.lifecycle.Observer { it?.let(this::onUserInfoChanged) })
        ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData().observe(this, androidx.lifecycle.Observer { it?.let(this::onVipChanged) })
        parentViewModel.parentCenterData.observe(this, androidx.lifecycle.Observer { it?.let(this::onParentCenterEntity) })
        // Unlike the other observers, this one passes null through; onWechatBindResult handles it.
        parentViewModel.wechatBindResult.observe(this, androidx.lifecycle.Observer(this::onWechatBindResult))
    }

    override fun initVariables() {
        // The view model gets a reference to this activity before the binding reads it.
        parentViewModel = getViewModel(ParentCenterViewModel::class.java).apply {
            activity = this@ParentCenterActivityV2
        }
    }

    /**
     * index is zero-based and logged one-based, so index 0 logs "1". A null clickUrl is logged as
     * "NA".
     */
    fun onBannerClick(index: Int, item: OperationBannerItemEntity) {

        ReadingLogger.instance.logEventByProto {
            parentCenterBannerClickBuilder.let {
                it.number = (index + 1).toString()
                it.url = item.clickUrl ?: "NA"
                it.tactic = item.type.toString()
            }
        }

        // URLUtil returns false for null, so a null or non-web URL goes to UriRouter, and only
        // http or https links open the internal web view.
        if (URLUtil.isHttpUrl(item.clickUrl) || URLUtil.isHttpsUrl(item.clickUrl)) {
            RouteManager.getInstance().build("/ggr_coremodel/internalwebviewactivity")
                    .withString("KEY_URL", item.clickUrl).navigation()
        } else {
            UriRouter.navigateToUrl(this, item.clickUrl)
        }
    }

    fun onBannerShown(index: Int, item: OperationBannerItemEntity?) {
        // While any fragment sits on the back stack, such as one covering the list, banner
        // impressions are not logged.
        if (supportFragmentManager.backStackEntryCount > 0) {
            return
        }

        if (item != null) {
            ReadingLogger.instance.logEventByProto {
                parentCenterBannerViewBuilder.let {
                    it.number = (index + 1).toString()
                    it.url = item.clickUrl ?: "NA"
                    it.tactic = item.type ?: "NA"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immediateDisplayPage = intent.getStringExtra("immediate_display_page")
        if (isImmediateBabyInfo()) {
            showBabyInfoEditFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including the delayed
        // bind-phone navigation.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // While the baby-info fragment was requested on launch, resuming does not refetch parent
        // data.
        if (isImmediateBabyInfo()) {
            return
        }
        // Refetching on every resume refreshes the items after returning from the screens this one
        // opens.
        parentViewModel.requestParentData()
    }

    override fun onStart() {
        super.onStart()
        (viewDataBinding as ParentCenterBinding).apply {
            headerBinding.rootLayout.let {
                ShadowUtils.apply(it,
                        ShadowUtils.Config()
                                .setShadowRadius(DimenUtil.dpToPx(16).toFloat())
                                .setShadowColor(ColorUtils.setAlphaComponent(Color.parseColor("#87939C"), 12))
                                .setShadowSize(DimenUtil.dpToPx(8))
                )
            }
            vipLayout.let {
                ShadowUtils.apply(it,
                        ShadowUtils.Config()
                                .setShadowRadius(DimenUtil.dpToPx(10).toFloat())
                                .setShadowColor(ColorUtils.setAlphaComponent(Color.parseColor("#87939C"), 12))
                                .setShadowSize(DimenUtil.dpToPx(5))
                )
            }
            listLayout.let {
                ShadowUtils.apply(it,
                        ShadowUtils.Config()
                                .setShadowRadius(DimenUtil.dpToPx(10).toFloat())
                                .setShadowColor(ColorUtils.setAlphaComponent(Color.parseColor("#87939C"), 12))
                                .setShadowSize(DimenUtil.dpToPx(5))
                )
            }
            babyLayout.let {
                ShadowUtils.apply(it,
                        ShadowUtils.Config()
                                .setShadowRadius(DimenUtil.dpToPx(10).toFloat())
                                .setShadowColor(ColorUtils.setAlphaComponent(Color.parseColor("#87939C"), 12))
                                .setShadowSize(DimenUtil.dpToPx(5))
                )
            }
            // Posting waits until after layout, so dividerView.measuredWidth is measured. Calling
            // it directly before the first layout could read 0.
            listLayout.post {
                adjustBannerSize()
            }
        }
    }
}
