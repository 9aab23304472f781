package com.alvetro.library.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.birthday.MobileLoginBuyFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds

/**
 * A guest bought something (HTTP 251067): binds a phone with an SMS code (MobileLoginBuyFragment,
 * "Source" shanyan_fail: the purchase succeeded, one-step login is offered from the page).
 */
@Route(path = "/ggr_onboarding/afterBuyBindPhoneActivity")
class AfterBuyBindPhoneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.otherWaysLoginActivity)
        if (savedInstanceState == null) {
            val fragment = MobileLoginBuyFragment.newInstance()
            fragment.arguments = Bundle().apply { putString("Source", "shanyan_fail") }
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, fragment)
                .commit()
        }
    }
}
