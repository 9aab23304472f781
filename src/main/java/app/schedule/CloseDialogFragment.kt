/*
 * Shows a dialog whose only wired control is a close image that dismisses it. onCreateView
 * inflates the layout, then onViewCreated looks up the close image and attaches its click handler,
 * in that order. onDestroyView drops the stored view reference before the base class tears the
 * view down.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialog5.BaseDialog2
import app.res.LayoutRes
import app.res.ViewIds

class CloseDialogFragment : BaseDialog2() {
    companion object {
        val TAG = CloseDialogFragment::class.java.name

        fun newInstance(): CloseDialogFragment {
            return CloseDialogFragment()
        }
    }

    /**
     * Holds a view only between onViewCreated and onDestroyView and is null outside that span, so
     * callers must use a safe call.
     */
    private var ivCloseScheduleDialog: ImageView? = null

    private fun clearSyntheticViews() {
        this.ivCloseScheduleDialog = null
    }

    private fun initSyntheticViews(rootView: View) {
        this.ivCloseScheduleDialog = rootView.findViewById(ViewIds.ivCloseScheduleDialog)
    }

    private fun initView(rootView: View) {
        val ivCloseScheduleDialog = this.ivCloseScheduleDialog
        // The safe call skips wiring if the layout has no view with this id, leaving the dialog
        // without a close action.
        ivCloseScheduleDialog?.setOnClickListener { view ->
            this.onCloseClicked(
                view
            )
        }
        val orientation = this.getResources().getConfiguration().orientation
    }

    private fun onCloseClicked(view: View) {
        // Dismissing while allowing state loss lets a late click close the dialog even after the
        // host has saved its state, where a plain dismiss would throw.
        this.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.closeDialog, container, false)
    }

    override fun onDestroyView() {
        // Clearing first ensures the fragment keeps no reference to a view hierarchy that is being
        // destroyed.
        this.clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initSyntheticViews(view)
        this.initView(view)
    }

}
