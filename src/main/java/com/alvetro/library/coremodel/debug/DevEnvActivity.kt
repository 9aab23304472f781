/*
 * Developer screen for switching the backend environment, a cocos site mode and a skip flag, with
 * shortcuts for testing other screens. onCreate inflates the layout, initSyntheticViews looks up
 * each widget, and init seeds them from AppConfig and PreferenceStore and wires the click
 * handlers. Confirming clears all stored preferences and the user and VIP state, applies the
 * chosen environment, rewrites the skip flag and cocos mode, then ends the process. The voucher
 * and VIP notice buttons instead hand a flag back to the calling activity.
 */
package com.alvetro.library.coremodel.debug

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.UriRouter
import app.util6.PreferenceStore
import account.AccountCenter
import account.R

/**
 * Registered with ARouter under this path, so other modules can open it by path rather than by
 * class.
 */
@Route(path = "/ggr_coremodel/devenvactivity")
class DevEnvActivity : BaseActivity() {
    //tab one
    private var devRadio: RadioButton? = null
    private var prodRadio: RadioButton? = null
    private var rcRadio: RadioButton? = null
    private var fatRadio: RadioButton? = null
    private var forceSkipCheckBox: CheckBox? = null

    //cocos
    private var radioSiteOne: RadioButton? = null
    private var radioSiteTwo: RadioButton? = null
    private var radioSiteThree: RadioButton? = null

    private var radioGroup: RadioGroup? = null
    private var customEditText: EditText? = null
    private var confirmButton: Button? = null
    private var applyUrlButton: Button? = null
    private var urlEditText: EditText? = null
    private var logoImageView: ImageView? = null

    private var voucherButton: Button? = null
    private var addressButton: Button? = null
    private var vipNoticeButton: Button? = null

    /**
     * Finishes and removes each task this app owns, then ends the process with status 0, so
     * nothing after the call runs.
     */
    private fun clearTasksAndExit() {
        var am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = am.appTasks
        for (task in appTasks) {
            task.finishAndRemoveTask()
        }
        System.exit(0)
    }

    /**
     * Must run after initSyntheticViews; every widget access uses ?., so a view missing from the
     * layout is skipped instead of crashing.
     */
    private fun init() {
        devRadio?.isChecked = AppConfig.isDevMode()
        prodRadio?.isChecked = AppConfig.isProdMode
        rcRadio?.isChecked = AppConfig.isRcMode()
        fatRadio?.isChecked = AppConfig.isFatMode()
        forceSkipCheckBox?.isChecked = PreferenceStore.getPrefs().getBoolean("force_show_skip", false)
        val currentCocosMode =
            AppConfig.getCocosMode()
        // Cocos radios are matched by their label text, so a stored mode checks only the button
        // whose text equals it exactly; a mode equal to the second label checks just radioSiteTwo.
        radioSiteOne?.isChecked = currentCocosMode == radioSiteOne?.text
        radioSiteTwo?.isChecked = currentCocosMode == radioSiteTwo?.text
        radioSiteThree?.isChecked = currentCocosMode == radioSiteThree?.text
        // -1 means none of the three labels matched, so the stored mode is treated as custom and
        // shown in the text field.
        if (radioGroup?.checkedRadioButtonId == -1) {
            customEditText?.setText(currentCocosMode, null)
        }
        // Set after the initial checks, so those checks do not copy a label into the field; from
        // here on, picking a radio overwrites the field with that radio's label.
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            customEditText?.setText(
                group.findViewById<RadioButton>(checkedId)?.text,
                null
            )
        }
        confirmButton?.setOnClickListener {
            //清理sp
            val editor = PreferenceStore.getPrefs().edit()
            // commit writes synchronously, so every preference is gone before the environment and
            // flags below are set.
            editor.clear()
            editor.commit()
            AccountCenter.instance.clearUser()
            AccountCenter.instance.clearVip()

            // prodRadio is never tested directly; anything not dev, rc or fat, including no
            // selection, becomes prod.
            if (devRadio?.isChecked == true) {
                AppConfig.switchToDev()
            } else if (rcRadio?.isChecked == true) {
                AppConfig.switchToRc()
            } else if (fatRadio?.isChecked == true) {
                AppConfig.switchToFat()
            } else {
                AppConfig.switchToProd()
            }

            // Written after the clear above, which would otherwise have erased the skip flag; both
            // branches simply store the checkbox state.
            if (forceSkipCheckBox?.isChecked == true) {
                val skipEditor = PreferenceStore.getPrefs().edit()
                skipEditor.putBoolean("force_show_skip", true)
                skipEditor.commit()
            } else {
                val skipEditor = PreferenceStore.getPrefs().edit()
                skipEditor.putBoolean("force_show_skip", false)
                skipEditor.commit()
            }
            // A non-blank text field wins; otherwise the checked radio's label is used. With
            // nothing checked the id is -1, no view matches, the mode stays null and saveCocosMode
            // is skipped.
            var newCocosMode = if (customEditText?.text.isNullOrBlank()) {
                radioGroup?.findViewById<RadioButton>(radioGroup?.checkedRadioButtonId ?: -1)?.text
            } else {
                customEditText?.text
            }
            if (newCocosMode != null) {
                AppConfig.saveCocosMode(newCocosMode.toString())
            }
            clearTasksAndExit()
        }
        applyUrlButton?.setOnClickListener {
            UriRouter.navigateToUrl(this, urlEditText?.text.toString(), false)
        }
        // Closes the screen without setting a result.
        logoImageView?.setOnClickListener {
            this.finish()
        }
        // Hands showVoucher = true back with RESULT_OK to the activity that started this one for a
        // result, then closes.
        voucherButton?.setOnClickListener {
            val data = Intent() // you can add values(if any) to pass to the previous screen via intent
            data.putExtra("showVoucher", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // Opens the address confirmation route with a fixed order id.
        addressButton?.setOnClickListener {
            ARouter.getInstance()
                    .build("/ggr_order/confirmAddress")
                    .withString("order_id", "C23804113252111360")
                    .navigation()
        }
        // Same pattern as the voucher button, but with the showVipNotice flag.
        vipNoticeButton?.setOnClickListener {
            val data = Intent() // you can add values(if any) to pass to the previous screen via intent
            data.putExtra("showVipNotice", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * A field stays null if its id is absent from activity_dev_env, and init then skips that
     * widget.
     */
    private fun initSyntheticViews() {
        // radio group tab 1
        devRadio = findViewById(R.id.radio_group_one)
        prodRadio = findViewById(R.id.radio_one_2)
        rcRadio = findViewById(R.id.radio_one_3)
        fatRadio = findViewById(R.id.radio_one_4)
        forceSkipCheckBox = findViewById(R.id.cb_skip_offline)

        // radio group cocos
        radioSiteOne = findViewById(R.id.radio_cocos_one)
        radioSiteTwo = findViewById(R.id.radio_cocos_two)
        radioSiteThree = findViewById(R.id.radio_cocos_three)

        radioGroup = findViewById(R.id.rg_cocos_site)
        customEditText = findViewById(R.id.ed_custom_address)
        confirmButton = findViewById(R.id.bt_confirm)
        applyUrlButton = findViewById(R.id.bt_apply_uri)
        urlEditText = findViewById(R.id.ed_url_address)
        logoImageView = findViewById(R.id.venv_logo)

        voucherButton = findViewById(R.id.bt_vouchers)
        addressButton = findViewById(R.id.bt_address)
        vipNoticeButton = findViewById(R.id.bt_vip_notice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initSyntheticViews because findViewById searches it, and
        // the views must be found before init reads them.
        setContentView(R.layout.activity_dev_env)
        initSyntheticViews()
        init()
    }
}
