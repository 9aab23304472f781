/*
 * Shows a promotional popup whose image and tap target come from a PopupEntity.Popup passed in the
 * arguments. newInstance stores the popup as a Serializable; onCreateView reads it back before
 * inflating, and onViewCreated loads the image through the shared image loader and wires the
 * listeners. Only a successful image load logs the impression and writes the last-show time plus a
 * per-popup shown flag, so a popup whose image fails stays unmarked. Tapping the image logs a
 * click, routes to the target and dismisses; the close icon and background only dismiss.
 */
package homedialog

import account.BindingIds
import account.BookInfoLayoutIds
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import app.dialog5.BaseDialog2
import app.dialogs.AnnouncementEvents
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.log.Logger
import app.util6.PreferenceStore
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alvetro.library.coremodel.http.data.PopupEntity
import com.alvetro.library.coremodel.util.UriRouter

/**
 * 运营弹窗
 */
class PopupDialog : BaseDialog2() {

    companion object {

        /**
         * The popup travels in the arguments bundle, which the fragment keeps across re-creation,
         * rather than in a constructor.
         */
        fun newInstance(popup: PopupEntity.Popup): PopupDialog {
            val dialog = PopupDialog()
            val bundle = Bundle()
            bundle.putSerializable("popup", popup)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var ivClose: ImageView? = null
    private var layoutContent: ConstraintLayout? = null
    private var ivPopupImage: ImageView? = null
    private var popup: PopupEntity.Popup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, popup stays null; every later use goes through ?., so the loader, the
        // logs and the router receive null values.
        popup = arguments?.getSerializable("popup") as PopupEntity.Popup?
            return LayoutInflater.from(context).inflate(BookInfoLayoutIds.operationDialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(BindingIds.ivClose)
        layoutContent = view.findViewById(BindingIds.clRoot)
        ivPopupImage = view.findViewById(BindingIds.ivPopup)
        // The close icon and the content root both dismiss without touching preferences, unlike a
        // successful load.
        ivClose?.setOnClickListener {
                    this.dismissAllowingStateLoss()
                }
                layoutContent?.setOnClickListener {
                    this.dismissAllowingStateLoss()
                }
                ivPopupImage?.let { imageView ->
                ImageLoaderHolder.instance.apply { loadIntoView(
                        ImageOptions(imageView, popup?.image, listener = object : RequestListener<Drawable> {
                            // Returning false leaves the failure to the loader's normal handling;
                            // nothing is stored, so the popup counts as not shown.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                                      isFirstResource: Boolean): Boolean {
                                Logger.warn("OperationDialog", "首页运营弹窗加载失败,image:${popup?.image}")
                                return false
                            }

                            // Returning false lets the loader still place the drawable in the view
                            // after this bookkeeping runs.
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                                         dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                Logger.warn("OperationDialog", "首页运营弹窗加载成功,image:${popup?.image}")
                                AnnouncementEvents.logAnnouncementDialog(
                                    popup?._id, popup?.target)
                                // The shown key is built from the id: an _id of abc gives
                                // abc_popup_show. With a null popup, only the time is written.
                                PreferenceStore.getPrefs().edit {
                                    putLong("last_show_dialog_time", System.currentTimeMillis())
                                    popup?.let { putBoolean("${it._id}_popup_show", true) }
                                }
                                return false
                            }
                        })
                )}
                }
                // The click event is logged even with no activity, but navigation and dismissal
                // happen only when an activity exists.
                ivPopupImage?.setOnClickListener {
                    AnnouncementEvents.logAnnouncementDialogClick(popup?._id,
                        popup?.target)
                    activity?.also {
                        UriRouter.navigateToUrl(it, popup?.target)
                        this.dismissAllowingStateLoss()
                    }
                }
    }

    /**
     * popup is kept because it is argument data, not a view reference.
     */
    override fun onDestroyView() {
        ivClose = null
        layoutContent = null
        ivPopupImage = null
        super.onDestroyView()
    }
}
