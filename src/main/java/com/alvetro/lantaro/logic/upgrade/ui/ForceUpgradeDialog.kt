/*
 * Builds a dialog with title, version and message text, a confirm button and an optional cancel
 * button, which neither an outside tap nor the Back key can close. The setters return the dialog
 * itself, so calls can be chained before showing it. Both show and showNoCount open the dialog and
 * then pass the version to the helper's updateShowedStatus. They also report a view event to
 * UpgradeEventHelper, choosing the forced or guided event from isForceUpgrade.
 */
package com.alvetro.lantaro.logic.upgrade.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import upgrade.R

import com.alvetro.lantaro.logic.upgrade.ApkUpgradeHelper
import com.alvetro.lantaro.logic.upgrade.UpgradeEventHelper

class ForceUpgradeDialog(
    context: Context,
    private var helper: ApkUpgradeHelper?,
    private var isForceUpgrade: Boolean,
    private var version: Int,
    private var whereFrom: Int
) : Dialog(context, R.style.UpgradeDialog) {

    private var isFromSettingOrMainNoSubject = false

    private var confirmBtn: TextView? = null
    private var cancelBtn: TextView? = null
    private var titleTv: TextView? = null
    private var versionTv: TextView? = null
    private var messageTv: TextView? = null

    init {
        setContentView(R.layout.force_upgrade_dialog)
        isFromSettingOrMainNoSubject = (whereFrom == 1) || (whereFrom == 3)
        confirmBtn = findViewById(R.id.confirmBtn)
        cancelBtn = findViewById(R.id.cancelBtn)
        titleTv = findViewById(R.id.titleTv)
        versionTv = findViewById(R.id.versionTv)
        messageTv = findViewById(R.id.messageTv)
        // Together with setCancelable(false), this leaves the button handlers as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The dialog starts in guide mode with a visible cancel button that only dismisses it;
        // callers can replace either setting through the setters.
        setMode(NORMAL_MODE)
        setOnClickCancelListener { dismiss() }
    }

    fun setOnClickConfirmListener(listener: View.OnClickListener): ForceUpgradeDialog {
        // The wrapper always hands the button itself to the listener; if the view lookup returned
        // null, no listener is registered.
        confirmBtn?.setOnClickListener { listener.onClick(confirmBtn) }
        return this
    }

    fun setOnClickCancelListener(listener: View.OnClickListener): ForceUpgradeDialog {
        cancelBtn?.setOnClickListener { listener.onClick(cancelBtn) }
        return this
    }

    fun setTitle(title: String?): ForceUpgradeDialog {
        // A null title is shown as empty text.
        titleTv?.text = title ?: ""
        return this
    }

    fun setVersion(version: String?): ForceUpgradeDialog {
        versionTv?.text = version ?: ""
        return this
    }

    fun setMessage(message: String?): ForceUpgradeDialog {
        messageTv?.text = message ?: ""
        return this
    }

    fun setMode(mode: String): ForceUpgradeDialog {
        // Any string other than FORCE_MODE is treated as normal mode and shows the cancel button.
        if (mode == FORCE_MODE) {
            cancelBtn?.visibility = View.GONE
        } else {
            cancelBtn?.visibility = View.VISIBLE
        }
        // Key events are never consumed here
        setOnKeyListener { _, _, event ->
            event.keyCode
            false
        }
        return this
    }

    override fun show() {
        super.show()
        // Passing true is the only difference from showNoCount, which passes false for the same
        // version.
        helper?.updateShowedStatus(true, version)
        if (isForceUpgrade) {
            UpgradeEventHelper.reportForcedUpdateWindowView(whereFrom)
        } else {
            UpgradeEventHelper.reportGuidedUpdateWindowView(whereFrom)
        }
    }

    fun showNoCount() {
        super.show()
        helper?.updateShowedStatus(false, version)
        if (isForceUpgrade) {
            UpgradeEventHelper.reportForcedUpdateWindowView(whereFrom)
        } else {
            UpgradeEventHelper.reportGuidedUpdateWindowView(whereFrom)
        }
    }

    companion object {
        const val NORMAL_MODE = "guide"
        const val FORCE_MODE = "force"
    }


}
