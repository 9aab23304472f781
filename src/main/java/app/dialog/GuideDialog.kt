/*
 * Shows an upgrade prompt that can't be cancelled. The init block loads the layout, finds the two
 * buttons and three text views, and makes the primary button dismiss the dialog by default.
 * Callers chain the setters, which each return the dialog, and then call show or showSilently.
 * Both record the display through the optional policy callback and report a forced or a guided
 * window view, chosen by isPrimary.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import account.BindingIds
import account.BookInfoLayoutIds
import account.StringRes
import app.upgrade.UpdateEventReporter
import app.upgrade.UpgradeDisplayPolicy

class GuideDialog
 /**
     * @param callback 可以为空
     * @param isPrimary true -->强制Primary ，否则是可选Primary
     * @param position 升级入口
     * @param type 升级类型
     * */
    (
    context: Context,
    private val callback: UpgradeDisplayPolicy?,
    private val isPrimary: Boolean,
    private val position: Int,
    private val type: Int
    ) : Dialog(context, StringRes.upgradeGuideDialog) {

    private val isSpecialType = type == 1 || type == 3

    private var mPrimaryBtn: TextView? = null
    private var mSecondaryBtn: TextView? = null
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var tvMessage: TextView? = null

    /**
     * 设置模式，force 时隐藏主按钮
     */
    fun setMode(mode: String?): GuideDialog {
        // Any mode other than "force", null included, shows the primary button.
        if (mode == "force") {
            if (mPrimaryBtn != null) mPrimaryBtn!!.visibility = View.GONE
        } else {
            if (mPrimaryBtn != null) mPrimaryBtn!!.visibility = View.VISIBLE
        }
        // Returning false leaves each key event to the dialog's default handling.
        this.setOnKeyListener { dialog, keyCode, event ->
            event.keyCode
            false
        }
        return this
    }

    fun setTitle(title: String?): GuideDialog {
        // If the view was not found, the call does nothing; null text shows as empty.
        if (tvTitle != null) tvTitle!!.text = title ?: ""
        return this
    }

    fun setSubtitle(subtitle: String?): GuideDialog {
        if (tvSubTitle != null) tvSubTitle!!.text = subtitle ?: ""
        return this
    }

    fun setMessage(message: String?): GuideDialog {
        if (tvMessage != null) tvMessage!!.text = message ?: ""
        return this
    }

    fun setPrimaryClickListener(listener: View.OnClickListener?): GuideDialog {
        if (mPrimaryBtn != null) {
            // This replaces the dismiss-on-click set in init, so a listener that should close the
            // dialog must dismiss it itself. A null listener makes the button do nothing.
            mPrimaryBtn!!.setOnClickListener { v ->
                listener?.onClick(mPrimaryBtn!!)
            }
        }
        return this
    }

    fun setSecondaryClickListener(listener: View.OnClickListener?): GuideDialog {
        if (mSecondaryBtn != null) {
            mSecondaryBtn!!.setOnClickListener { v ->
                listener?.onClick(mSecondaryBtn!!)
            }
        }
        return this
    }

    override fun show() {
        super.show()
        // The display is recorded after super.show(). true marks a normal show; showSilently
        // passes false.
        callback?.recordShow(true, position)
        if (this.isPrimary) {
            UpdateEventReporter.reportForcedUpdateWindowView(type)
        } else {
            UpdateEventReporter.reportGuidedUpdateWindowView(type)
        }
    }

    /**
     * 显示弹窗，记录展示时传入 false
     */
    fun showSilently() {
        super.show()
        callback?.recordShow(false, position)
        if (this.isPrimary) {
            UpdateEventReporter.reportForcedUpdateWindowView(type)
        } else {
            UpdateEventReporter.reportGuidedUpdateWindowView(type)
        }
    }

    // Kotlin runs initializers in declaration order, so this block runs after the null field
    // initializers above. Placing it above those fields would let them wipe out the found views.
    init {
        setContentView(BookInfoLayoutIds.dialogUpgradeGuide)
        mSecondaryBtn = findViewById(BindingIds.btn_left)
        mPrimaryBtn = findViewById(BindingIds.btn_right)
        tvTitle = findViewById(BindingIds.btn_addStart)
        tvSubTitle = findViewById(BindingIds.btn_addend)
        tvMessage = findViewById(BindingIds.btn_add)
        // Together these calls stop touches outside the dialog and the back key from closing it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setMode("guide")
        setPrimaryClickListener { v ->
            dismiss()
        }
    }

    companion object
}
