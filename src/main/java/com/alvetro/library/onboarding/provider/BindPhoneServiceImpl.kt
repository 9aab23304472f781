/*
 * Registers an ARouter provider that starts a one-step phone login dialog and gives it three
 * callbacks. A login result goes back to OneStepLoginManager for handling. The second callback
 * opens the bind-phone screen with the same code. The third logs a binding view event and plays
 * the BIND_MEDIA_ID media.
 */
package com.alvetro.library.onboarding.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.arouter.BindPhoneService
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.OnboardingConstants
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import com.alibaba.android.arouter.launcher.ARouter

@Route(name = "绑定手机", path = "/ggr_onboarding/bindPhone")
class BindPhoneServiceImpl : BindPhoneService {
    /**
     * ARouter calls this when the provider is first created; nothing needs setting up here.
     */
    override fun init(context: Context?) {

    }

    override fun bindPhone(code: Int) {
        val type = ShanYanType.LOGIN_DIALOG_CENTER
        // The caller's code is stored as the dialog type's source before login starts, and the
        // same code is passed on to the bind-phone screen below.
        type.source = code
        OneStepLoginManager.instance
            .startLogin(type, { result ->
                OneStepLoginManager.instance
                    .handleLoginResult(null, null, null, result, ShanYanType.LOGIN_DIALOG_CENTER)
            }, {
                ARouter.getInstance()
                    .build("/ggr_onboarding/bindPhoneActivity")
                    .withInt("code", code)
                    .navigation(AppInitializer.getApplication())

            }, {
                GuaReadingLogger.instance.logEventByProto {
                    // The source is logged as BookDetail whatever code was passed in.
                    mobileBindingViewBuilder.source = MobileLoginType.BookDetail.name
                    mobileBindingViewBuilder.oneStepLogin = "true".toBoolean()
                }
                GlobeMediaPlayer.getInstance().playId(OnboardingConstants.BIND_MEDIA_ID)
            })

    }


}
