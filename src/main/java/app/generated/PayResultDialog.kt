/*
 * Wraps a dialog that cannot be cancelled and shows a pay-result layout with a description text
 * and an icon. The init block creates the dialog and inflates the view, so the lateinit views are
 * set before show or dismiss can run. The wrapper registers itself as the dialog's cancel and
 * dismiss listener and passes those events on to the listeners held in mCancelListener and
 * mDismissListener when they are non-null.
 */
package app.generated

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.Logger

class PayResultDialog(private val mContext: Context) : DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private lateinit var mPayResultDesc: TextView
    private lateinit var mIcon: ImageView
    private var mDialog: Dialog
    private var mCancelListener: DialogInterface.OnCancelListener? = null
    private var mDismissListener: DialogInterface.OnDismissListener? = null

    //初始化dialog
    private fun initView() {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_result_pay_success, null)
        mPayResultDesc = contentView.findViewById(R.id.pay_result_desc)
        mIcon = contentView.findViewById(R.id.icon)
        mDialog.setOnCancelListener(this)
        mDialog.setOnDismissListener(this)
        mDialog.setContentView(contentView)
        mDialog.setCancelable(false)
        // With both flags off, neither the back key nor a touch outside closes the dialog, so it
        // closes through dismiss().
        mDialog.setCanceledOnTouchOutside(false)
    }

    fun dismiss() {
        // Any exception thrown while dismissing is swallowed, so callers need no checks of their
        // own.
        try {
            if (mDialog.isShowing) {
                mDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    fun show() {
        try {
            if (!mDialog.isShowing) {
                // The icon is hidden only when the description, trimmed of spaces and control
                // characters, exactly equals the waiting-for-purchase-confirmation message. Any
                // other text shows the icon.
                if (mPayResultDesc.text.toString().trim { it <= ' ' } == "正在确认购买结果,请耐心等待") {
                    mIcon.visibility = View.GONE
                } else {
                    mIcon.visibility = View.VISIBLE
                }
                mDialog.show()
            }
        } catch (e: Exception) {
            Logger.info("", e.toString())
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if (mCancelListener != null) mCancelListener!!.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (mDismissListener != null) mDismissListener!!.onDismiss(dialog)
    }

    companion object {
        private val TAG = PayResultDialog::class.java.name
    }

    //初始化
    init {
        mDialog = Dialog(mContext, R.style.CustomDialogStyle)
        initView()
    }
}
