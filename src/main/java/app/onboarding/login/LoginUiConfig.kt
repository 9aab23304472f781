/*
 * Builds ShanYanUIConfig objects for the SDK's one-key phone-number authorization page, in two
 * full-screen layouts (login, and binding after a purchase) and four dialog layouts. The dialog
 * layouts differ in title, close behaviour, size and the secondary text entry. Every builder first
 * tells AutoSize to leave the SDK's authorization activities unscaled. It then creates fresh
 * custom views for the given Context, chains largely the same privacy and checkbox settings onto a
 * new ShanYanUIConfig.Builder, and returns the built config. Clicks on the custom views go to the
 * private handlers below, which close the authorization page through OneKeyLoginManager, open a
 * route, post a bus event or run a caller's callback. The object holds no fields, so each call is
 * independent and its views are never shared with an earlier config.
 */
package app.onboarding.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import app.analytics.EventTracker
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import androidx.core.content.res.ResourcesCompat
import event.CloseLoginEvent
import app.log.Logger
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import router.RouteManager
import app.util6.AppText
import app.util6.DimenUtil
import app.util6.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chuanglan.shanyan_sdk.view.CmccLoginActivity
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.alvetro.library.common.widget.ClipArcView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.onboarding.AttrIds
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DrawableRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.reading.proto.EventOuterClass
import com.kingja.rxbus2.RxBus
import me.jessyan.autosize.AutoSizeConfig

/**
 * 闪验一键登录授权页的 UI 配置构建工具。
 */
object LoginUiConfig {

    /**
     * 构建全屏一键登录授权页配置，右上角带「其他手机号登录」入口。
     */
    fun buildOtherPhoneLoginConfig(context: Context): ShanYanUIConfig {
        // Runs before any view is created, so that AutoSize excludes the SDK's authorization
        // activities from its scaling. The dp offsets handed to the builder and the pixel margins
        // below then both refer to unscaled density. Every builder here starts with this call.
        disableAutoSizeForLoginActivities(false)
        // Top-right text entry. Its click goes to goToMobileLogin, which logs an event and opens
        // the other-ways login route with type 0.
        val tvOtherPhone = TextView(context).apply {
            text = "其他手机号登录"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(Color.parseColor("#999999"))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Placed 149 dp from the top and 16 dp from the end edge. Because END is used
                // rather than RIGHT, the entry mirrors to the left side in right-to-left layouts.
                topMargin = DimenUtil.dpToPx(149)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                marginEnd = DimenUtil.dpToPx(16)
            }
        }
        // Inflated without a parent, so the root's XML layout params are dropped. The
        // RelativeLayout params set here are what pin this card to the bottom of the page.
        val arcButtons = LayoutInflater.from(context).inflate(LayoutRes.layoutLoginBottom, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
        }
        // Full-width image starting 125 dp down with a 30 dp arc height. Its click handler,
        // onArcViewClick, has an empty body, so taps on it change nothing.
        val clipArcTop = ClipArcView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply { topMargin = DimenUtil.dpToPx(125) }
            setArcHeight(DimenUtil.dpToPx(30))
            setImageResource(ColorRes.loginArcBg)
        }
        // Also inflated without a parent, hence the explicit MATCH_PARENT params. The same layout
        // resource backs the content view of every builder in this object.
        val pureContentWrapper = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Resources are read from the passed Context, so the drawables follow that Context's
        // configuration, such as density and night mode.
        val res = context.resources
        val logoDrawable = res.getDrawable(DrawableRes.loginLogo)
        val flowerDrawable = res.getDrawable(DrawableRes.loginButtonBg)
        val bgDrawable = res.getDrawable(DrawableRes.loginPageBg)

        val configBuilder = ShanYanUIConfig.Builder()
        // The logo (197), number (292), slogan (322) and login button (352) offsets are handed to
        // the SDK unchanged, stacking those elements from top to bottom. The checkbox starts
        // unchecked, and the ToastUtils toast is given to the SDK for a login tap made without
        // ticking it. The three custom views are registered last, each with its own click lambda.
        return configBuilder
            .setNavText("")
            .setAuthBackground(bgDrawable)
            .setBackgroundFullScreen(true)
            .setLogo(logoDrawable)
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoOffsetY(197)
            .setLogoHidden(false)
            .setNumberColor(-0xbfbfc0)
            .setNumberBold(true)
            .setNumberOffsetY(292)
            .setLoginButtonText("立即登录开启英语阅读")
            .setLoginButtonTextColor(-0x1)
            .setLoginButtonOffsetY(352)
            .setLoginButtonBackground(flowerDrawable)
            .setPrivacyText("您已确认同意", "", "", "", "并使用本机号注册")
            .setPrivacyTextSize(12)
            .setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setPrivacyOffsetY(20)
            .setPrivacyGravityCenter(true)
            .setCheckBoxHidden(false)
            .setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .setSloganTextColor(-0x4c4c4d)
            .setSloganOffsetY(322)
            .setContentView(pureContentWrapper)
            .setPrivacyNameBold(false)
            .setPrivacyBookQuotes(true)
            .addCustomView(tvOtherPhone, false, false) { context1, view -> goToMobileLogin(context1, view) }
            // 底部卡片
            .addCustomView(arcButtons, false, false) { context1, view -> onLoginCardClick(context1, view) }
            // 顶部弧形图片
            .addCustomView(clipArcTop, false, false) { context1, view -> onArcViewClick(context1, view) }
            .build()
    }

    /**
     * 构建购买成功后一键绑定本机号码的授权页配置，右上角带「绑定其他手机号」入口。
     */
    fun buildBindSuccessConfig(context: Context): ShanYanUIConfig {
        // Same AutoSize exclusion as the other builders. It has to be in place before the SDK
        // launches its activity with this config.
        disableAutoSizeForLoginActivities(false)

        // Unlike the login page's entry, this one has no top margin and aligns to the absolute
        // right edge. Its click calls goToBindOtherPhone, which opens the other-ways login route
        // with type 1.
        val tvOtherPhone = TextView(context).apply {
            text = "绑定其他手机号"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(Color.parseColor("#999999"))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = SizeUtils.dp2px(16f)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        // Headline placed 80 dp from the top and centred. It and the tip below are added with a
        // null listener, so neither triggers any handler.
        val tvBuySuccess = EnhanceTextView(context).apply {
            text = "购买成功！"
            setJlglTextStyle(2)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            setTextColor(Color.parseColor("#FF2E2E2E"))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = SizeUtils.dp2px(80f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Tip text 200 dp from the top, under the headline. The SDK-placed number, slogan and
        // button use offsets 245, 284 and 328 further down the chain.
        val tvBindTip = TextView(context).apply {
            text = "为保证账户安全，请绑定手机号"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(Color.parseColor("#FF2E2E2E"))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = SizeUtils.dp2px(200f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Inflated without a parent like the other builders' content views, so the MATCH_PARENT
        // params must be set here.
        val contentView = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        val res = context.resources
        res.getDrawable(DrawableRes.loginLogo)
        // The button background is the same resource as on the login page. The page background
        // here comes from bindPageBg instead of loginPageBg.
        val flowerDrawable: Drawable = res.getDrawable(DrawableRes.loginButtonBg)
        val bgDrawable: Drawable = res.getDrawable(DrawableRes.bindPageBg)
        // Full-screen like buildOtherPhoneLoginConfig, but with the logo hidden and the number at
        // size 24. The privacy, checkbox and toast settings repeat the login page's values.
        return ShanYanUIConfig.Builder()
            .setNavText("")
            .setAuthBackground(bgDrawable)
            .setBackgroundFullScreen(true)
            .setLogoHidden(true)
            .setNumberColor(-0xd63f85)
            .setNumberSize(24)
            .setNumberOffsetY(245)
            .setLoginButtonText("本机号码一键绑定")
            .setLoginButtonTextColor(-0x1)
            .setLoginButtonOffsetY(328)
            .setLoginButtonBackground(flowerDrawable)
            .setPrivacyText("您确认已同意", "", " ", "", "并使用本机号注册")
            .setPrivacyTextSize(12)
            .setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setPrivacyOffsetY(20)
            .setPrivacyGravityCenter(true)
            .setCheckBoxHidden(false)
            .setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .setSloganTextColor(-0x4c4c4d)
            .setSloganOffsetY(284)
            .setContentView(contentView)
            .setPrivacyNameBold(false)
            .setPrivacyBookQuotes(true)
            .addCustomView(tvOtherPhone, false, false) { context1, view -> goToBindOtherPhone(context1, view) }
            .addCustomView(tvBuySuccess, false, false, null)
            .addCustomView(tvBindTip, false, false, null)
            .build()
    }

    /**
     * 构建弹窗式一键登录授权页配置，「其他手机号登录」跳转绑定手机号页面。
     */
    fun buildOneKeyLoginConfig(
        context: Context,
        shanYanType: ShanYanType,
    ): ShanYanUIConfig {
        // Each dialog builder repeats this exclusion, since any of them may be the first config
        // handed to the SDK.
        disableAutoSizeForLoginActivities(false)
        val contentView = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Secondary entry centred 178 dp down inside the dialog. Its click closes the
        // authorization page and opens the bind-phone route with only the source code, through
        // navigateToBindPhone.
        val tvOtherPhoneLogin = TextView(context).apply {
            text = "其他手机号登录"
            setTextColor(Color.parseColor("#FFB3B3B3"))
            setTextSize(16f)
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are pixels computed by dpToPx from AutoSize's initial density, which
                // matches the unscaled SDK activity. Example: with an initial density of 2.625,
                // 178 dp gives 467.25, which toInt truncates to 467 px.
                setMargins(0, dpToPx(178), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Fixed dialog title, 24 dp below the dialog top and centred horizontally. It is
        // registered with a null listener.
        val tvRecordTitle = EnhanceTextView(context).apply {
            text = "登录保留宝贝的阅读记录"
            setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    ColorRes.titleText,
                    null
                )
            )
            setJlglTextStyle(2)
            gravity = Gravity.CENTER
            setTextSize(22f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(24), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Close icon in the top-right corner. Clicking it goes to dismissLoginPage, which only
        // finishes the authorization page.
        val ivClose = ImageView(context).apply {
            setImageResource(DrawableRes.closeIcon)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Top and right share one margin value. Example: with an initial density of 3.0,
                // both are 24 px.
                val margin = dpToPx(8)
                setMargins(0, margin, margin, 0)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        // A new builder is made on every call and nothing is cached. Each config therefore
        // reflects the resources and shanYanType passed in at that moment.
        val uiConfig = ShanYanUIConfig.Builder()
        // The dialog is sized by AppText.dialogWidth with a height of 400. Inside it, the number
        // (offset 102), slogan (137) and a 295 × 50 login button (212) are placed by offset. The
        // navigation bar and back button are hidden, leaving ivClose as the close control this
        // config adds.
        uiConfig
            .setDialogMode(true, AppText.dialogWidth(context, true), 400, 0, 0, true)
            .setPrivacyBookQuotes(true)
            .setAuthBackground(context.resources.getDrawable(DrawableRes.dialogBg))
            .setNavHidden(true)
            .setBackHidden(true)
            .setLogoHidden(true)
            .setNumberColor(0xff2e2e2e.toInt())
            .setNumberOffsetY(102)
            .setNumberBold(true)
            .setNumberSize(24)
            .setSloganTextColor(0xffb3b3b3.toInt())
            .setSloganOffsetY(137)
            .setSloganTextSize(12)
            .setPrivacyNameBold(false)
            .setLoginButtonText("本机号码一键登录")
            .setLoginButtonTextColor(Color.WHITE)
            .setLoginButtonOffsetY(212)
            .setLoginButtonTextSize(18)
            .setLoginButtonHeight(50)
            .setLoginButtonWidth(295)
            .setLoginButtonTextBold(true)
            .setLoginButtonBackground(ResourcesCompat.getDrawable(context.resources, DrawableRes.dialogLoginButtonBg, null))
            .setPrivacyText("您已确认同意", "", " ", "", "并使用本机号注册")
            .setPrivacyTextSize(12).setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setPrivacyOffsetY(20)
            .setCheckBoxHidden(false).setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .setPrivacyGravityCenter(true)
            .setContentView(contentView)
            // 标题
            .addCustomView(tvRecordTitle, false, false, null)
            // 关闭按钮
            .addCustomView(ivClose, false, false) { context1, view -> dismissLoginPage(context1, view) }
            // 「其他手机号登录」入口
            .addCustomView(tvOtherPhoneLogin, false, false) { context1, view -> navigateToBindPhone(shanYanType, context1, view) }
        // The chain above mutated this builder in place, so building it here yields the configured
        // UI.
        return uiConfig.build()
    }

    /**
     * 构建弹窗式一键登录授权页配置，标题取自 [ShanYanType.title]，为空时显示默认标题。
     */
    fun buildTitledLoginConfig(
        context: Context,
        shanYanType: ShanYanType,
    ): ShanYanUIConfig {
        disableAutoSizeForLoginActivities(false)
        val contentView = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Same position as in buildOneKeyLoginConfig. Its click goes to navigateToBindPhoneFull,
        // which also passes the proto source, type and title.
        val tvOtherPhoneLogin = TextView(context).apply {
            text = "其他手机号登录"
            setTextColor(Color.parseColor("#FFB3B3B3"))
            setTextSize(16f)
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(178), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        val tvRecordTitle = EnhanceTextView(context).apply {
            // Falls back to the default only for an empty string; a title made of spaces is not
            // empty and is shown unchanged. Example: title "" shows "手机号登录", and title "VIP" shows
            // "VIP".
            text = shanYanType.title.let { if (it.isEmpty()) "手机号登录" else it }
            setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    ColorRes.titleText,
                    null
                )
            )
            setJlglTextStyle(2)
            gravity = Gravity.CENTER
            setTextSize(22f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(24), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Laid out like the close icon in buildOneKeyLoginConfig. Its click goes to
        // postCloseEventAndDismiss, which posts CloseLoginEvent before finishing the page.
        val ivClose = ImageView(context).apply {
            setImageResource(DrawableRes.closeIcon)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = dpToPx(8)
                setMargins(0, margin, margin, 0)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        val uiConfig = ShanYanUIConfig.Builder()
        // Dialog height 400, number 102, slogan 137 and button 212 repeat buildOneKeyLoginConfig.
        // The two dialogs differ only in title text, close handling and the extras sent to the
        // bind-phone route.
        uiConfig
            .setDialogMode(true, AppText.dialogWidth(context, true), 400, 0, 0, true)
            .setPrivacyBookQuotes(true)
            .setAuthBackground(context.resources.getDrawable(DrawableRes.dialogBg))
            .setNavHidden(true)
            .setBackHidden(true)
            .setLogoHidden(true)
            .setNumberColor(0xff2e2e2e.toInt())
            .setNumberOffsetY(102)
            .setNumberBold(true)
            .setNumberSize(24)
            .setSloganTextColor(0xffb3b3b3.toInt())
            .setSloganOffsetY(137)
            .setSloganTextSize(12)
            .setPrivacyNameBold(false)
            .setLoginButtonText("本机号码一键登录")
            .setLoginButtonTextColor(Color.WHITE)
            .setLoginButtonOffsetY(212)
            .setLoginButtonTextSize(18)
            .setLoginButtonHeight(50)
            .setLoginButtonWidth(295)
            .setLoginButtonTextBold(true)
            .setLoginButtonBackground(ResourcesCompat.getDrawable(context.resources, DrawableRes.dialogLoginButtonBg, null))
            .setPrivacyText("您已确认同意", "", " ", "", "并使用本机号注册")
            .setPrivacyTextSize(12).setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setPrivacyOffsetY(20)
            .setPrivacyGravityCenter(true)
            .setContentView(contentView)
            .setPrivacyOffsetY(20)
            .setCheckBoxHidden(false).setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .addCustomView(tvRecordTitle, false, false, null)
            .addCustomView(ivClose, false, false) { context1, view -> postCloseEventAndDismiss(context1, view) }
            .addCustomView(tvOtherPhoneLogin, false, false) { context1, view -> navigateToBindPhoneFull(shanYanType, context1, view) }
        // Built after all custom views are attached, so the title, close icon and entry are part
        // of the returned config.
        return uiConfig.build()
    }

    /**
     * 构建带「游客登录」入口的弹窗式一键登录授权页配置。
     */
    fun buildGuestLoginConfig(
        context: Context,
        callback: (() -> Unit)?,
    ): ShanYanUIConfig {
        disableAutoSizeForLoginActivities(false)
        val contentView = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Guest entry at the same 178 dp position the other dialogs use for the other-phone entry.
        // Its click closes the page and runs the caller's callback 500 ms later through
        // dismissAndInvokeCallback.
        val tvGuestLogin = TextView(context).apply {
            text = "游客登录"
            setTextColor(Color.parseColor("#FFB3B3B3"))
            setTextSize(16f)
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(178), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Same fixed title, margin and style as buildOneKeyLoginConfig, added with a null
        // listener.
        val tvRecordTitle = EnhanceTextView(context).apply {
            text = "登录保留宝贝的阅读记录"
            setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    ColorRes.titleText,
                    null
                )
            )
            setJlglTextStyle(2)
            gravity = Gravity.CENTER
            setTextSize(22f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(24), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        val ivClose = ImageView(context).apply {
            setImageResource(DrawableRes.closeIcon)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = dpToPx(8)
                setMargins(0, margin, margin, 0)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        val uiConfig = ShanYanUIConfig.Builder()
        // Shares the tall dialog geometry with buildOneKeyLoginConfig. The callback is captured by
        // the guest entry's click lambda and may be null; in that case the entry only closes the
        // page.
        uiConfig
            .setDialogMode(true, AppText.dialogWidth(context, true), 400, 0, 0, true)
            .setPrivacyBookQuotes(true)
            .setAuthBackground(context.resources.getDrawable(DrawableRes.dialogBg))
            .setNavHidden(true)
            .setBackHidden(true)
            .setLogoHidden(true)
            .setNumberColor(0xff2e2e2e.toInt())
            .setNumberOffsetY(102)
            .setNumberBold(true)
            .setNumberSize(24)
            .setSloganTextColor(0xffb3b3b3.toInt())
            .setSloganOffsetY(137)
            .setSloganTextSize(12)
            .setPrivacyNameBold(false)
            .setLoginButtonText("本机号码一键登录")
            .setLoginButtonTextColor(Color.WHITE)
            .setLoginButtonOffsetY(212)
            .setLoginButtonTextSize(18)
            .setLoginButtonHeight(50)
            .setLoginButtonWidth(295)
            .setLoginButtonTextBold(true)
            .setLoginButtonBackground(ResourcesCompat.getDrawable(context.resources, DrawableRes.dialogLoginButtonBg, null))
            .setPrivacyText("您已确认同意", "", " ", "", "并使用本机号注册")
            .setPrivacyTextSize(12).setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setPrivacyOffsetY(20)
            .setPrivacyGravityCenter(true)
            .setContentView(contentView)
            .setPrivacyOffsetY(20)
            .setCheckBoxHidden(false).setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .addCustomView(tvRecordTitle, false, false, null)
            .addCustomView(tvGuestLogin, false, false) { context1, view -> dismissAndInvokeCallback(callback, context1, view) }
        return uiConfig.build()
    }

    /**
     * 构建弹窗式一键登录授权页配置：[allowBind] 为 true 时显示登录标题（取自 [ShanYanType.title]），
     * 否则显示绑定标题。
     */
    fun buildLoginConfig(
        context: Context,
        shanYanType: ShanYanType,
        allowBind: Boolean = false,
    ): ShanYanUIConfig {
        // Same AutoSize exclusion; the value passed here has no effect on what the helper
        // registers.
        disableAutoSizeForLoginActivities(true)
        val contentView = View.inflate(context, LayoutRes.layoutLoginContent, null).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Other-phone entry 146 dp down, 32 dp higher than the 178 dp used in the taller dialogs.
        val tvOtherPhoneLogin = TextView(context).apply {
            text = "其他手机号登录"
            setTextColor(Color.parseColor("#FFB3B3B3"))
            setTextSize(16f)
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(146), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        val tvRecordTitle = EnhanceTextView(context).apply {
            // allowBind defaults to false, so callers that omit it get the fixed bind title. With
            // true, the title comes from shanYanType.title, and an empty one falls back to "手机号登录"
            // as in buildTitledLoginConfig.
            text = if (allowBind) {
                shanYanType.title.ifEmpty { "手机号登录" }
            } else {
                "绑定保留宝贝的阅读记录"
            }
            setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    ColorRes.titleText,
                    null
                )
            )
            setJlglTextStyle(2)
            gravity = Gravity.CENTER
            setTextSize(22f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Title margin is 16 dp here, against 24 dp in the taller dialogs.
                setMargins(0, dpToPx(16), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        // Same close icon layout as the other dialogs. Its click goes to onGuestClose, which
        // finishes the page without posting any event.
        val ivClose = ImageView(context).apply {
            setImageResource(DrawableRes.closeIcon)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = dpToPx(8)
                setMargins(0, margin, margin, 0)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        val uiConfig = ShanYanUIConfig.Builder()
        // Compact dialog with a fixed 407 × 322 size and the dialogBgCompact background. Every SDK
        // offset moves up by 32 from the tall dialogs: number 102 to 70, slogan 137 to 105, button
        // 212 to 180. The other-phone margin likewise goes from 178 to 146. The sixth
        // setDialogMode argument is false here and true in the other dialogs.
        uiConfig
            .setDialogMode(true, 407, 322, 0, 0, false)
            .setPrivacyBookQuotes(true)
            .setAuthBackground(context.resources.getDrawable(DrawableRes.dialogBgCompact))
            .setNavHidden(true)
            .setBackHidden(true)
            .setLogoHidden(true)
            .setNumberColor(0xff2e2e2e.toInt())
            .setNumberOffsetY(70)
            .setNumberBold(true)
            .setNumberSize(24)
            .setSloganTextColor(0xffb3b3b3.toInt())
            .setSloganOffsetY(105)
            .setSloganTextSize(12)
            .setPrivacyNameBold(false)
            .setLoginButtonText("本机号码一键登录")
            .setLoginButtonTextColor(Color.WHITE)
            .setLoginButtonOffsetY(180)
            .setLoginButtonTextSize(18)
            .setLoginButtonHeight(50)
            .setLoginButtonWidth(295)
            .setLoginButtonTextBold(true)
            .setLoginButtonBackground(ResourcesCompat.getDrawable(context.resources, DrawableRes.dialogLoginButtonBg, null))
            .setPrivacyText("您已确认同意", "", " ", "", "并使用本机号注册")
            .setPrivacyTextSize(12).setPrivacyOffsetX(12)
            .setPrivacyOne("小鹿绘本用户协议", WebUrlManager.resolveUrl("index.html#agreement"))
            .setPrivacyTwo("用户隐私协议", WebUrlManager.resolveUrl("index.html#privacy"))
            .setPrivacyThree("小鹿绘本登录政策", WebUrlManager.resolveUrl("index.html#login-policy"))
            .setPrivacyColors(-0x3d3d3e, -0x666667)
            .setCheckBoxHidden(true)
            .setPrivacyOffsetY(20)
            .setPrivacyGravityCenter(true)
            .setContentView(contentView)
            .setPrivacyOffsetY(20)
            .setCheckBoxHidden(false).setPrivacyDefaultChecked(false)
            .setUncheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxUnchecked, null))
            .setCheckedImage(ResourcesCompat.getDrawable(context.resources, DrawableRes.checkboxChecked, null))
            .setPrivacyToast(ToastUtils.makeToast("请勾选相关协议"))
            .setCheckBoxMargin(4, 0, 4, 22)
            .setCheckBoxSize(16, 16)
            .addCustomView(tvRecordTitle, false, false, null)
            .addCustomView(ivClose, false, false) { context1, view -> onGuestClose(context1, view) }
            .addCustomView(tvOtherPhoneLogin, false, false) { context1, view ->
                navigateToBindPhoneWithInfo(
                    shanYanType,
                    context1,
                    view
                )
            }
        // Returns the compact config. Its other-phone entry hands the same four extras as
        // navigateToBindPhoneFull.
        return uiConfig.build()
    }

    /**
     * 取消 AutoSize 对一键登录 SDK 授权页 Activity 的屏幕适配。
     *
     * @param statusBarHeight - 未使用
     */
    private fun disableAutoSizeForLoginActivities(statusBarHeight: Boolean) {
        // Registers the three SDK authorization activity classes with AutoSize's external adapt
        // manager, so those activities are not adapted. Each builder call registers them again.
        AutoSizeConfig.getInstance()
            .externalAdaptManager
            .addCancelAdaptOfActivity(GenLoginAuthActivity::class.java)
            .addCancelAdaptOfActivity(CmccLoginActivity::class.java)
            .addCancelAdaptOfActivity(ShanYanOneKeyActivity::class.java)
    }

    /**
     * 关闭授权页并跳转到绑定手机号页面。
     *
     * @param type - 登录场景类型
     * @param context - 当前 Context
     * @param view - 触发跳转的控件
     */
    private fun navigateToBindPhone(
        type: ShanYanType,
        context: Context,
        view: View,
    ) {
        // The authorization page is asked to finish before routing, so the bind-phone screen opens
        // as the SDK page closes. The enter animation comes from AttrIds.bindPhoneEnterAnim, and
        // the exit animation is 0.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        // Only "code" (type.source) is passed. Unlike navigateToBindPhoneFull, this path sends no
        // title or type extras to the bind-phone screen.
        RouteManager
            .getInstance()
            .build("/ggr_onboarding/bindPhoneActivity")
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, AttrIds.bindPhoneEnterAnim, 0)
            ).withInt("code", type.source)
            .navigation(AppInitializer.getApplication())
    }

    /**
     * 关闭授权页。
     *
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun dismissLoginPage(
        context: Context,
        view: View,
    ) {
        // Finishes the authorization page; no event, route or callback follows.
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * 发送关闭事件并关闭授权页。
     *
     * @param context - 当前 Context
     * @param view - 触发的控件
     */
    private fun postCloseEventAndDismiss(
        context: Context,
        view: View,
    ) {
        // Posted before the page is finished. Among the close handlers in this object, only this
        // one posts CloseLoginEvent, so listeners hear of closes from the buildTitledLoginConfig
        // dialog alone.
        RxBus.getDefault().post(CloseLoginEvent())
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * 关闭授权页并跳转到绑定手机号页面，携带来源、类型与标题。
     *
     * @param type - 登录场景类型
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun navigateToBindPhoneFull(
        type: ShanYanType,
        context: Context,
        view: View,
    ) {
        // Finishes first, then routes with four extras. The destination reads the keys "code",
        // "bind_phone_sousce", "bind_phone_type" and "bind_phone_title" as written here, so
        // renaming any of them breaks the hand-off.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        RouteManager
            .getInstance()
            .build("/ggr_onboarding/bindPhoneActivity")
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, AttrIds.bindPhoneEnterAnim, 0)
            ).withInt("code", type.source)
            .withString("bind_phone_sousce", type.protoSource)
            .withString("bind_phone_type", type.type)
            .withString("bind_phone_title", type.title)
            .navigation(AppInitializer.getApplication())
    }

    /**
     * 关闭授权页并跳转到绑定手机号页面，携带来源、类型与标题。
     *
     * @param type - 登录场景类型
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun navigateToBindPhoneWithInfo(
        type: ShanYanType,
        context: Context,
        view: View,
    ) {
        // Matches navigateToBindPhoneFull extra for extra and serves buildLoginConfig's
        // other-phone entry. Changing one method without the other makes the two dialogs send
        // different data to the bind-phone screen.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        RouteManager
            .getInstance()
            .build("/ggr_onboarding/bindPhoneActivity")
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, AttrIds.bindPhoneEnterAnim, 0)
            ).withInt("code", type.source)
            .withString("bind_phone_sousce", type.protoSource)
            .withString("bind_phone_type", type.type)
            .withString("bind_phone_title", type.title)
            .navigation(AppInitializer.getApplication())
    }

    /**
     * 关闭授权页并在 500ms 延迟后执行回调。
     *
     * @param callback - 延迟后执行的回调
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun dismissAndInvokeCallback(
        callback: (() -> Unit)?,
        context: Context,
        view: View,
    ) {
        // The page is finished at once, while the callback is deferred.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        // Posting to the main looper runs the callback on the UI thread after 500 ms, whatever
        // thread the click came from. The Handler is created per click and not kept, so this post
        // cannot be cancelled from here.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Here this refers to the LoginUiConfig object, and the callback is read when the
                // delay expires.
                this.onCallback(callback)
            },
            500
        )
    }

    /**
     * 执行回调。
     *
     * @param callback - 可空的回调
     */
    private fun onCallback(callback: (() -> Unit)?) {
        // A null callback does nothing; otherwise it is invoked once.
        callback?.let { it() }
    }

    /**
     * 上报事件并跳转到其他手机号登录页面。
     *
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun goToMobileLogin(
        context: Context,
        view: View,
    ) {
        // Logged at warn level under the "ConfigUtil" tag. goToBindOtherPhone writes the identical
        // line, so the log alone does not tell the two entries apart.
        Logger.warn("ConfigUtil", "baseEvent post GO_TO_MOBILE_LOGIN_PAGE")
        // The apply block only fetches the other-mobile-phone register sub-builder. In generated
        // protobuf Java code, fetching a message field's builder marks that field as set, and that
        // choice determines which payload the logged event carries.
        EventTracker.logProtoEvent(
            EventOuterClass.Event
                .newBuilder()
                .apply {
                    otherMobilePhoneRegisterBuilder
                }
        )
        // Unlike the bind-phone navigators, this does not finish the authorization page before
        // routing. Type 0 and the AttrIds enter and exit animations mark the entry from the
        // full-screen login page.
        RouteManager
            .getInstance()
            .build("/ggr_onboarding/otherwaysloginactivity")
            .withInt("type", 0)
            .withTransition(AttrIds.otherLoginEnterAnim, AttrIds.otherLoginExitAnim)
            .navigation()
    }

    /**
     * 底部卡片点击，无操作。
     *
     * @param context - 当前 Context
     * @param view - 触发的卡片
     */
    private fun onLoginCardClick(
        context: Context,
        view: View,
    ) {
    }

    /**
     * 弧形图片点击，无操作。
     *
     * @param context - 当前 Context
     * @param view - 触发的视图
     */
    private fun onArcViewClick(
        context: Context,
        view: View,
    ) {
    }

    /**
     * 上报事件并跳转到绑定其他手机号页面。
     *
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun goToBindOtherPhone(
        context: Context,
        view: View,
    ) {
        // Same warn-level log line and proto event as goToMobileLogin.
        Logger.warn("ConfigUtil", "baseEvent post GO_TO_MOBILE_LOGIN_PAGE")
        EventTracker.logProtoEvent(
            EventOuterClass.Event
                .newBuilder()
                .apply {
                    otherMobilePhoneRegisterBuilder
                }
        )
        // Type 1 marks the entry from the bind-after-purchase page. No custom transition is set,
        // and the authorization page is not finished first.
        RouteManager
            .getInstance()
            .build("/ggr_onboarding/otherwaysloginactivity")
            .withInt("type", 1)
            .navigation()
    }

    /**
     * 关闭授权页。
     *
     * @param context - 当前 Context
     * @param view - 触发的按钮
     */
    private fun onGuestClose(
        context: Context,
        view: View,
    ) {
        // Finishes the authorization page with no event or callback. It is bound to the compact
        // dialog's close icon.
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * 按 AutoSize 初始密度将 dp 转换为 px。
     *
     * @param dp - 密度无关像素（dp）
     * @return - 转换后的物理像素（px）
     */
    fun dpToPx(dp: Int): Int =
        (dp * AutoSizeConfig.getInstance().initDensity).toInt()
}
