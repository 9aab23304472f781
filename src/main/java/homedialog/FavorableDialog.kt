/*
 * Shows a rating prompt and records its use in the shared preferences from PreferenceStore. Each
 * view creation stamps a show time and raises a show counter. Closing through the close icon or
 * the background stamps a close time before dismissing. The action button logs an event, opens the
 * app market for this package, dismisses, and sets a clicked flag. Views are bound in
 * onViewCreated and dropped in onDestroyView; the "last_show_dialog_time" key is also written by
 * PopupDialog, so both dialogs share one last-shown stamp.
 */
package homedialog

import account.BindingIds
import account.BookInfoLayoutIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import app.util6.MarketUtils
import app.dialog5.BaseDialog2
import app.dialogs.AnnouncementEvents
import app.util6.PreferenceStore
import com.alvetro.library.common.widget.EnhanceTextView

/**
 * 好评弹窗
 */
class FavorableDialog : BaseDialog2() {

    /**
     * Every read of instance2 returns a new fragment, so each show gets its own dialog.
     */
    companion object {
        private val instance: FavorableDialog
            get() = FavorableDialog()

        val instance2: FavorableDialog
            get() = instance
    }

    private var ivClose: ImageView? = null
    private var layoutContainer: ConstraintLayout? = null
    private var btnGoToWeChat: EnhanceTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both writes run on every view creation, so they count creations of the view, not user
        // reactions, and a re-created fragment counts again.
        PreferenceStore.apply {
                        getPrefs().edit {
                            putLong("last_show_dialog_time", System.currentTimeMillis())
                        }
                    }
                    PreferenceStore.apply {
                        // A missing key reads as 0, so the first show stores 1 and the third
                        // stores 3; this count and the time above are committed by two separate
                        // edit blocks.
                        val showCount: Int = getPrefs().getInt("show_favorable_times", 0)
                        getPrefs().edit {
                            putInt("show_favorable_times", showCount + 1)
                        }
                    }
                    // Inflated with a null parent, so the root's layout_ attributes are not
                    // resolved against any container.
                    return LayoutInflater.from(context).inflate(BookInfoLayoutIds.favorableDialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(BindingIds.ivClose)
        layoutContainer = view.findViewById(BindingIds.clRoot)
        btnGoToWeChat = view.findViewById(BindingIds.btnGo)
        // The close icon and the background share saveCloseTimeAndDismiss, so either way of
        // closing stores the close time.
        ivClose?.setOnClickListener {
                        saveCloseTimeAndDismiss()
                    }
                    layoutContainer?.setOnClickListener {
                        saveCloseTimeAndDismiss()
                    }
                    btnGoToWeChat?.setOnClickListener {
                        AnnouncementEvents.logReviewAction()
                        PreferenceStore.apply {
                            getPrefs().edit {
                                // The market opens and the dialog dismisses only when a context
                                // and its package name exist; the clicked flag is put in every
                                // case and is committed when the edit block ends.
                                context?.let { ctx ->
                                    ctx.packageName?.let { packageName ->
                                        MarketUtils.openMarket(ctx, packageName)
                                        this@FavorableDialog.dismissAllowingStateLoss()
                                    }
                                }
                                putBoolean("has_click_favorable_dialog_btn", true)
                            }
                        }
                    }

    }

    /**
     * The view fields are nulled before super so the fragment holds no views once its view is
     * gone.
     */
    override fun onDestroyView() {
        ivClose = null
        layoutContainer = null
        btnGoToWeChat = null
        super.onDestroyView()
    }

    /**
     * Stores the close moment as epoch milliseconds, then dismisses with state loss allowed, so a
     * close after the state is saved does not throw.
     */
    private fun saveCloseTimeAndDismiss() {
        PreferenceStore.apply {
            getPrefs().edit {
                putLong("close_favorable_dialog", System.currentTimeMillis())
            }
        }
        this.dismissAllowingStateLoss()
    }
}
