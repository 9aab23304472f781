package com.alvetro.library.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.birthday.BindPhoneFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.ViewIds

/**
 * Binds a phone to the account (BindPhoneFragment). "code" is the source code the one-step login
 * used (500000 parent center on its own, 500001 baby achievement, 500002 redeem code, 500003 parent
 * center, 500004 launch, 500005 book detail, 500006 H5 page); "bind_phone_type" picks the layout
 * ("landscape" or not), "bind_phone_title" and "bind_phone_sousce" are the H5 page's title and source.
 */
@Route(path = "/ggr_onboarding/bindPhoneActivity")
class BindPhoneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.otherWaysLoginActivity)
        if (savedInstanceState == null) {
            val source = when (intent.getIntExtra("code", 0)) {
                500000 -> MobileLoginType.ParentCenterAuto
                500001 -> MobileLoginType.BabyAchievement
                500002 -> MobileLoginType.RedeemCode
                500003 -> MobileLoginType.ParentCenter
                500004 -> MobileLoginType.Launch
                500005 -> MobileLoginType.BookDetail
                500006 -> MobileLoginType.H5Login
                else -> MobileLoginType.Normal
            }
            source.title = intent.getStringExtra("bind_phone_title")
            source.source = intent.getStringExtra("bind_phone_sousce")
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, BindPhoneFragment.newInstance(intent.getStringExtra("bind_phone_type") ?: "", source))
                .commit()
        }
    }

    fun closePage() {
        finish()
    }
}
