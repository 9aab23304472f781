/*
 * Builds the whole view in onCreateView from the arguments Bundle, or from an empty Bundle when
 * none is set; newInstance sets no arguments. Both buttons only forward to the listener given to
 * setListener. Neither button dismisses the dialog, and with no listener a click does nothing.
 */
package app.dialog5

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvetro.library.coremodel.R

/**
 * A dialog with a title, a description, an optional icon and two buttons (left: cancel, right:
 * confirm), all read from its arguments ("ttl", "desc", "leftTxt", "rightTxt", "icon_res_id").
 */
class StandTwoBtnDialog : DialogFragment() {

    interface StandTwoBtnListener {
        fun onConfirm()

        fun onCancel()
    }

    private var listener: StandTwoBtnListener? = null

    fun setListener(listener: StandTwoBtnListener): StandTwoBtnDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.stand_two_btn_dialog, container, false)
        // With no arguments, every key reads as missing: null texts, an empty description and icon
        // id 0.
        val args = arguments ?: Bundle()
        // requireViewById throws if the layout lacks the id, so the layout must contain all five
        // views.
        view.requireViewById<TextView>(R.id.dialogTitle).apply {
            text = args.getString("ttl")
            // The title is removed from the layout when no title text is given.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The description is parsed as HTML, so markup in desc is rendered rather than shown as
        // text.
        view.requireViewById<TextView>(R.id.dialogDesc).text = Html.fromHtml(args.getString("desc").orEmpty())
        view.requireViewById<ImageView>(R.id.dialogIcon).apply {
            val icon = args.getInt("icon_res_id", 0)
            if (icon != 0) setImageResource(icon) else visibility = View.GONE
        }
        view.requireViewById<TextView>(R.id.dialogLeft).apply {
            text = args.getString("leftTxt")
            setOnClickListener { listener?.onCancel() }
        }
        view.requireViewById<TextView>(R.id.dialogRight).apply {
            text = args.getString("rightTxt")
            setOnClickListener { listener?.onConfirm() }
        }
        return view
    }

    companion object {
        fun newInstance(): StandTwoBtnDialog = StandTwoBtnDialog()
    }
}
