/*
 * A dialog fragment that reads its options from the arguments Bundle in onViewCreated and reports
 * its single button to an optional listener given through setListener. Missing options fall back
 * to an empty message, the layout's own icon and button text, and cancelable true.
 */
package app.dialog5

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dialog.BaseDialog
import res.LayoutRes
import res.ViewIds

/**
 * Dialog fragment with an icon, a message and one button, the one-button form of ConfirmDialog.
 * The options come from arguments: icon_res_id, desc, btn_txt and cancelable.
 */
class NoticeDialog : BaseDialog() {
    /**
     * Kept only in this instance, not in the arguments; when it is null, a button click does
     * nothing, and the click never dismisses the dialog here.
     */
    private var listener: NoticeListener? = null
    private var cancelable: Boolean = true

    interface NoticeListener {
        fun onConfirm()
    }

    fun setListener(listener: NoticeListener): NoticeDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.noticeDialog, container, false)
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        // Applies whatever cancelable holds when initDialog runs; the field is replaced from the
        // arguments only in onViewCreated.
        setCancelable(cancelable)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        cancelable = arguments?.getBoolean("cancelable", true) ?: true
        v.findViewById<TextView>(ViewIds.noticeDesc).text = arguments?.getString("desc", "") ?: ""
        // An id of 0, which is also what a missing key gives, leaves the layout's own icon in
        // place.
        val iconResId = arguments?.getInt("icon_res_id") ?: 0
        if (iconResId != 0) {
            v.findViewById<ImageView>(ViewIds.noticeIcon).setImageResource(iconResId)
        }
        val button = v.findViewById<TextView>(ViewIds.noticeButton)
        arguments?.getString("btn_txt")?.let { button.text = it }
        button.setOnClickListener { listener?.onConfirm() }
    }

    companion object {
        fun newInstance(): NoticeDialog {
            return NoticeDialog()
        }
    }
}
