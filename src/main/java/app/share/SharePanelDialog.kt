/*
 * Shows a share panel for a SharePannelEntity passed in through fragment arguments, with two share
 * targets and a cancel tap. Views are looked up in onViewCreated and wired in onActivityCreated,
 * which the fragment lifecycle runs afterwards, and are dropped again in onDestroyView. Each share
 * logs a click event at once. When ShareHelper reports success, the dialog logs a success event,
 * dismisses itself and notifies the listener.
 */
package app.share

import account.BindingIds
import account.BookInfoLayoutIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics2.BookEventLogger
import app.analytics2.GuaReadingLogger
import app.analytics2.nullToNA
import app.dialog5.BaseDialog2
import app.dialogs.ShareHelper
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.http.data.SharePannelEntity
import com.alvetro.reading.proto.CommonInfoOuterClass
import com.alvetro.reading.proto.EventOuterClass

class SharePanelDialog : BaseDialog2() {
    companion object {
        val tag = SharePanelDialog::class.java.name

        /**
         * Stores the entity under the "serializable" key, which onCreate reads back. Arguments
         * survive recreation, but the listener does not.
         */
        fun newInstance(share: SharePannelEntity): SharePanelDialog {
            return SharePanelDialog().also {
                val data = Bundle()
                data.putSerializable("serializable", share)
                it.arguments = data
            }
        }
    }

    private var shareData: SharePannelEntity? = null
    private val sharePresenter = ShareHelper()

    lateinit var mRootView: View
    private var wxFriendButton: LinearLayout? = null
    private var wxCircleButton: LinearLayout? = null
    private var titleView: TextView? = null

    /**
     * This is a plain field set by setShareListener, so a dialog the system recreates has no
     * listener until it is set again. Both calls on it are null-safe.
     */
    private var listener: ShareListener? = null

    fun setShareListener(l: ShareListener) {
        listener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.shareData =
            arguments?.getSerializable("serializable") as SharePannelEntity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mRootView must be set here before initView attaches the cancel click to it.
        mRootView = inflater.inflate(BookInfoLayoutIds.sharePannel, container, false)
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // The panel's root is the dimmed screen (a tap on it cancels), the panel at its foot.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on fragment destruction, not in onDestroyView, matching sharePresenter being
        // created with the fragment.
        sharePresenter.unregisterBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
    }

    override fun onDestroyView() {
        // Drops view references so the fragment holds nothing of the destroyed view between
        // onDestroyView and the next onViewCreated.
        clearSyntheticViews()
        super.onDestroyView()
    }

    interface ShareListener {
        fun onSuccess()
        fun onCancel()
    }

    private fun clearSyntheticViews() {
        wxFriendButton = null
        wxCircleButton = null
        titleView = null
    }

    private fun share(form: ShareEntity.PlateForm) {
        val share = ShareEntity(form)
        // Without shareData the title becomes an empty string while the other fields stay null.
        share.title = shareData?.title.orEmpty()
        share.desc = shareData?.desc
        share.url = shareData?.link
        share.thumbUrl = shareData?.imgUrl
        share.source = shareData?.source
        // The callback's argument supplies the source and platform recorded in the success event.
        sharePresenter.share(share) {
            GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                shareSuccessBuilder.setSource(it.source?.nullToNA())
                shareSuccessBuilder.type = BookEventLogger.plateFormName(it.plateForm)
            })
            dismissAllowingStateLoss()
            listener?.let { it.onSuccess() }
        }
        // Logged right after the share is started, whatever its outcome. A missing source is
        // recorded as "NA".
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickShareBuilder.setSource(
                shareData?.source ?: "NA"
            )
            clickShareBuilder.setType(
                BookEventLogger.plateFormName(
                    form
                )
            )
        })
    }

    private fun initSyntheticViews(view: View) {
        wxFriendButton = view.findViewById(BindingIds.shareWxFriend)
        wxCircleButton = view.findViewById(BindingIds.shareWxCircle)
        titleView = view.findViewById(BindingIds.shareTitle)
    }

    private fun initView() {
        // Dismisses the dialog and reports onCancel. No share event is logged on this path.
        mRootView.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.let { it.onCancel() }
        }
        wxFriendButton?.setOnClickListener {
            share(ShareEntity.PlateForm.WX_FRIEND)
        }
        wxCircleButton?.setOnClickListener {
            share(ShareEntity.PlateForm.WX_CIRCLE)
        }
        // The title is set only when the arguments held an entity; otherwise the layout's own text
        // stays.
        shareData?.let {
            titleView?.text = it.panelTitle
        }
    }
}
