/*
 * Shows a dialog that asks the user to rotate a circle control, picking one of four rotation modes
 * at random and showing the hint text that matches it. A completed unlock forwards to
 * unlockListener and dismisses. The close button dismisses and then calls dismissListener. Both
 * listeners live only in fields set by newInstance, so an instance rebuilt from saved state would
 * have none, and onCreate dismisses it. The optional "desc" and "audio_raw" arguments fill the
 * description text and play a sound.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import account.BindingIds
import account.BookInfoLayoutIds
import app.dialog5.BaseDialog2
import com.alvetro.library.common.widget.CircleUnlockView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import kotlin.random.Random

class CircleUnlockDialog : BaseDialog2() {

    companion object {
        private val TAG = CircleUnlockDialog::class.java.name

        fun getTag() = TAG

        /**
         * Listeners are assigned straight to fields rather than put in an arguments bundle, so
         * they are not carried across recreation.
         */
        fun newInstance(unlockListener: CircleUnlockView.UnlockListener, dismissListener: UnlockCallback?): CircleUnlockDialog {
            val dialog = CircleUnlockDialog()
            dialog.unlockListener = unlockListener
            dialog.dismissListener = dismissListener
            return dialog
        }
    }

    private var unlockListener: CircleUnlockView.UnlockListener? = null

    private var dismissListener: UnlockCallback? = null
    private var descText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A restored dialog has lost its listeners, so it closes itself at once instead of
            // showing an unlock that nothing would handle.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(BookInfoLayoutIds.dialogCircleUnlock, container, false)
        val circleUnlockView = view.findViewById<CircleUnlockView>(BindingIds.circleUnlockView)
        circleUnlockView?.setUnlockListener(object : CircleUnlockView.UnlockListener {
            override fun onUnlock() {
                unlockListener?.onUnlock()
                dismissDialog()
            }
        })
        view.findViewById<View>(BindingIds.closeButton)?.setOnClickListener { view -> onCloseClicked(view) }
        // One random value from 0 to 3 picks both the hint text and the view's mode, which keeps
        // them in step: for example, 2 gives the third hint and setOrientation(2).
        val orientation = Random.nextInt(4)
        view.findViewById<EnhanceTextView>(BindingIds.rotateHint)?.text = when (orientation) {
            0 -> "顺时针旋转360°"
            1 -> "逆时针旋转360°"
            2 -> "顺时针旋转180°"
            else -> "逆时针旋转180°"
        }
        // Each branch maps the value to itself, so the view gets the same index the hint used.
        view.findViewById<CircleUnlockView>(BindingIds.circleUnlockView)?.setOrientation(when (orientation) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 3
        })
        return view
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    /**
     * Only this path calls onFinished; a successful unlock calls onUnlock instead.
     */
    private fun onCloseClicked(view: View) {
        dismissDialog()
        dismissListener?.onFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        val desc = arguments?.getString("desc")
        if (desc != null) {
            descText?.text = desc
        }
        // The default of -1 marks "no sound", so playId runs only when the caller supplied another
        // raw id.
        var rawId = arguments?.getInt("audio_raw", -1)
        if (rawId != null && rawId != -1) {
            GlobeMediaPlayer.getInstance().playId(rawId)
        }
    }

    private fun initSyntheticViews(view: View) {
        descText = view.findViewById(BindingIds.descText)
    }

    private fun clearSyntheticViews() {
        descText = null
    }


    fun interface UnlockCallback {
        fun onFinished()
    }
}
