/*
 * Shows a confirmation dialog. Its title, message, icon, button labels, message size and
 * cancelability all come from the fragment arguments read in onViewCreated. Views are looked up
 * there and released in onDestroyView. The left button maps to ConfirmListener.onCancel and the
 * right to onConfirm; clicks are not dismissed here. Callers chain create with setListener and
 * supply the arguments themselves.
 */
package app.dialog5

import android.app.Dialog
import android.os.Bundle
import dialog.BaseDialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvetro.library.common.widget.EnhanceTextView
import res.IdRes
import res.LayoutRes

class ConfirmDialog : BaseDialog() {
    private var messageView : TextView? = null
    private var titleView : EnhanceTextView? = null
    private var iconView : ImageView? = null
    private var leftButton : EnhanceTextView? = null
    private var rightButton : EnhanceTextView? = null

    private var listener : ConfirmListener? = null
    /**
     * The default true is what initDialog applies before the arguments are read.
     */
    private var cancelable: Boolean = true


    interface ConfirmListener {
        fun onCancel()
        fun onConfirm()
    }

    private fun bindViews(view : View) {
        messageView = view.findViewById(IdRes.CONFIRM_DIALOG_DESC_ID)
        titleView = view.findViewById(IdRes.CONFIRM_DIALOG_TITLE_ID)
        iconView = view.findViewById(IdRes.CONFIRM_DIALOG_ICON_ID)
        leftButton = view.findViewById(IdRes.CONFIRM_DIALOG_LEFT_BUTTON_ID)
        rightButton = view.findViewById(IdRes.CONFIRM_DIALOG_RIGHT_BUTTON_ID)
    }

    private fun unbindViews() {
        messageView = null
        titleView = null
        iconView = null
        leftButton = null
        rightButton = null
    }

    fun setListener(listener: ConfirmListener): ConfirmDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.CONFIRM_DIALOG, container, false)
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        setCancelable(cancelable)
    }

    override fun onDestroyView() {
        unbindViews()
        super.onDestroyView()
    }

    override fun onViewCreated(v : View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        bindViews(v)
        cancelable = arguments?.getBoolean("cancelable", true) ?: true
        // initDialog ran when the dialog was created, before the arguments were read here.
        setCancelable(cancelable)

        val desc = arguments?.getString("desc", "") ?: ""
        val ttl = arguments?.getString("ttl", null)
        val leftTxt = arguments?.getString("leftTxt", "")
        val rightTxt = arguments?.getString("rightTxt", "")
        // getInt and getFloat return 0 for absent keys, and 0 below means keeping the layout
        // default. With no arguments at all, both values are null and are skipped.
        val iconResId = arguments?.getInt("icon_res_id")
        val descSize = arguments?.getFloat("desc_size")

        messageView?.let {
            // Html.fromHtml treats plain newlines as whitespace, so they are turned into <br>
            // first.
            it.text = Html.fromHtml(desc.replace("\n", "<br>"))
        }

        // With no title the message uses 16sp, with one it uses 14sp. A non-zero desc_size then
        // overrides either one, so 18 gives 18sp.
        if (ttl.isNullOrEmpty()) {
            titleView?.visibility = View.GONE
            messageView?.textSize = 16f
        } else {
            titleView?.visibility = View.VISIBLE
            titleView?.text = ttl
            messageView?.textSize = 14f
        }

        descSize?.let {
            if (it != 0f) {
                messageView?.textSize = it
            }
        }

        iconResId?.let {
            if (it != 0) {
                iconView?.setImageResource(it)
            }
        }

        // A null or blank left label hides the left button. The right button is never hidden here
        // and gets null text when rightTxt is absent.
        if (leftTxt.isNullOrBlank()) leftButton?.visibility = View.GONE
        leftTxt?.let { leftButton?.text = it }
        rightButton?.text = rightTxt

        leftButton?.setOnClickListener { onLeftClick(v) }
        rightButton?.setOnClickListener { onRightClick(v) }
    }

    private fun onLeftClick(v : View) {
        listener?.onCancel()
    }

    private fun onRightClick(v : View) {
        listener?.onConfirm()
    }

    companion object Factory {
        fun create() : ConfirmDialog {
            return ConfirmDialog()
        }
    }
}
