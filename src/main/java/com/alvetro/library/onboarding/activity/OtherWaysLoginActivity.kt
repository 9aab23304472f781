package com.alvetro.library.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.birthday.MobileCodeLoginFragment
import app.birthday.RestrictionDeviceMobileLoginFragment
import app.util6.PreferenceStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds

/**
 * The other ways to log in when one-step login is not used: phone and SMS code (with the password
 * and WeChat ways behind it), or, after the account was signed out for too many devices, the
 * restricted-device login. "type" 0 comes from the one-step page's "other phone" link, 1 from its
 * "bind another phone" link. The fragments close this page when they are done.
 */
@Route(path = "/ggr_onboarding/otherwaysloginactivity")
class OtherWaysLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.otherWaysLoginActivity)
        if (savedInstanceState == null) {
            val restricted = PreferenceStore.getPrefs().getBoolean("device_restriction_login_page", false)
            val fragment = if (restricted) {
                RestrictionDeviceMobileLoginFragment()
            } else {
                MobileCodeLoginFragment.createFragment(if (intent.getIntExtra("type", 0) == 0) "OtherMobile" else null)
            }
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, fragment, FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onBackPressed() {
        // The login fragments go back by a back press; with only the login on screen that closes
        // the page.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "otherWaysLogin"
    }
}
