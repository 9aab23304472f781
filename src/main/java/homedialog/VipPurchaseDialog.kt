/*
 * Shows a VIP purchase prompt that back press and outside taps cannot cancel. newInstance stores a
 * source string and a clickFinish flag. onCreate reads them and logs a show event, using "NA" when
 * the source is missing. onCreateView plays a media id, starts a pulse on the purchase area and
 * wires the close and purchase buttons. A purchase tap logs a click event, routes to the purchase
 * web page with the source, and, when clickFinish is set, dismisses 500 ms later. The pulse
 * animator is kept so onDestroy can cancel it.
 */
package homedialog

import account.BindingIds
import account.BookInfoLayoutIds
import account.StyleRes
import android.animation.AnimatorSet
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dialog5.BaseDialog2
import app.util6.PulseAnimator
import app.analytics2.EventLogger
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.reading.proto.EventOuterClass
import purchase.PurchaseRouter

class VipPurchaseDialog : BaseDialog2() {

    companion object {
        /**
         * The fully qualified class name, exposed through getTag.
         */
        private val TAG = VipPurchaseDialog::class.java.name

        fun getTag(): String {
            return TAG
        }

        /**
         * finish becomes clickFinish, which decides whether a purchase tap also closes this
         * dialog.
         */
        fun newInstance(source: String, finish: Boolean): VipPurchaseDialog {
            val dialog = VipPurchaseDialog()
            val bundle = Bundle()
            bundle.putBoolean("clickFinish", finish)
            bundle.putString("mSource", source)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var clickFinish: Boolean = false
    private var source: String? = null
    private var animatorSet: AnimatorSet? = null

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        // Setting isCancelable to false blocks both back-press and outside-touch dismissal, so
        // only the close button or a purchase tap closes the dialog.
        this.isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // The default is the field's own value, false, so a missing key leaves the dialog open
            // after purchase taps.
            clickFinish = it.getBoolean("clickFinish", clickFinish)
            source = it.getString("mSource")
        }
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().also {
            it.vipPurchaseDialogBuilder.source = this@VipPurchaseDialog.source ?: "NA"
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(BookInfoLayoutIds.vipPurchaseDialog, container, false)
        initView(view)
        return view
    }

    private fun initView(mRoot: View) {
        // The id comes from StyleRes and is played on each view creation.
        val id: Int = StyleRes.styleMain
        GlobeMediaPlayer.getInstance().playId(id)
        mRoot.findViewById<LinearLayout>(BindingIds.llPurchase)?.also {
            // The returned AnimatorSet is kept in the field so the pulse can be cancelled in
            // onDestroy.
            animatorSet = PulseAnimator.startPulse(it)
        }
        mRoot.findViewById<View>(BindingIds.closeButton)?.also { view ->
            view.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // This looks up the same llPurchase view again to add the purchase click on top of the
        // pulse.
        mRoot.findViewById<LinearLayout>(BindingIds.llPurchase)?.also { view ->
            view.setOnClickListener {
                EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().also { builder ->
                    builder.vipPurchaseDialogClickBuilder.source = source
                })
                PurchaseRouter.route()
                    .withString("purchase_web_url", "index.html#/purchase")
                    .withString("source", source)
                    .navigation()
                // Posting the dismissal 500 ms later lets the purchase screen open first; without
                // clickFinish, the dialog stays behind it.
                if (clickFinish) mRoot.postDelayed({
                dismissDelayed()
            }, 500)
            }
        }
    }

    private fun dismissDelayed() {
        dismissAllowingStateLoss()
    }

    /**
     * The cancel happens in onDestroy, not onDestroyView, so the pulse is stopped only when the
     * fragment itself ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
    }
}
