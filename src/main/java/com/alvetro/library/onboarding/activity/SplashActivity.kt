package com.alvetro.library.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.birthday.PrivacyDialogFragment
import app.util6.PreferenceStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.onboarding.LayoutRes

/**
 * The launcher. On the first run, and whenever the server names a newer privacy version than the
 * one agreed to, it asks for consent with the privacy dialog before anything else; refusing it
 * twice closes the app.
 */
@Route(path = "/ggr_onboarding/splashactivity")
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.splashActivity)
        if (savedInstanceState == null && needsPrivacyConsent()) {
            showPrivacyDialog()
        }
    }

    /**
     * "privacy_show" holds the version agreed to; "privacy_version" the version the server's
     * settings name.
     */
    private fun needsPrivacyConsent(): Boolean {
        val prefs = PreferenceStore.getPrefs()
        return !prefs.contains("privacy_show") ||
            prefs.getInt("privacy_show", 0) < prefs.getInt("privacy_version", 0)
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("version", PreferenceStore.getPrefs().getInt("privacy_version", 0))
        }
        dialog.setPrivacyCallback(object : PrivacyDialogFragment.PrivacyCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, PRIVACY_DIALOG_TAG)
    }

    companion object {
        private const val PRIVACY_DIALOG_TAG = "privacy"
    }
}
