/*
 * Shows a message with two buttons. The text comes from the desc, leftTxt and rightTxt arguments,
 * and left and right clicks go to the MessageListener as cancel and confirm. It uses the
 * confirm-dialog view ids inside its own layout, binds them in onViewCreated and drops them in
 * onDestroyView.
 */
package app.dialog5

import android.os.Bundle
import dialog.BaseDialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvetro.library.common.widget.EnhanceTextView
import res.IdRes
import res.LayoutRes

/**
 * 给用户提供反馈信息的弹窗
 */
class MessageDialog : BaseDialog() {
    private var descView : EnhanceTextView? = null
    private var leftView : EnhanceTextView? = null
    private var rightView : EnhanceTextView? = null

    private var listener : MessageListener? = null


    interface MessageListener {
        fun onCancel()
        fun onConfirm()
    }

    private fun bindViews(view : View) {
        descView = view.findViewById(IdRes.CONFIRM_DIALOG_DESC_ID)
        leftView = view.findViewById(IdRes.CONFIRM_DIALOG_LEFT_BUTTON_ID)
        rightView = view.findViewById(IdRes.CONFIRM_DIALOG_RIGHT_BUTTON_ID)
    }

    private fun unbindViews() {
        descView = null
        leftView = null
        rightView = null
    }

    fun setListener(listener: MessageListener): MessageDialog {
        this.listener = listener
        return this
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.MESSAGE_DIALOG, container, false)
    }

    override fun onDestroyView() {
        unbindViews()
        super.onDestroyView()
    }

    override fun onViewCreated(v : View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        bindViews(v)

        // A missing argument leaves the layout's own text in place rather than clearing it.
        val desc = arguments?.getString("desc", null)
        val leftTxt = arguments?.getString("leftTxt", null)
        val rightTxt = arguments?.getString("rightTxt", null)

        // Newlines are passed straight to Html.fromHtml, so only HTML tags such as <br> break
        // lines.
        desc?.let {
            descView?.text = Html.fromHtml(it)
        }
        leftTxt?.let {
            leftView?.text = it
        }
        rightTxt?.let {
            rightView?.text = it
        }

        // Clicks only notify the listener. With none set they do nothing, and nothing is dismissed
        // here.
        leftView?.setOnClickListener { onLeftClick(v) }
        rightView?.setOnClickListener { onRightClick(v) }
    }

    private fun onLeftClick(v: View?) {
        listener?.onCancel()
    }

    private fun onRightClick(v: View?) {
        listener?.onConfirm()
    }

    companion object Factory {
        fun create(): MessageDialog {
            return MessageDialog()
        }
    }
}
