/*
 * Builds a share poster and hands it to ShareHelper for one of two platforms, logging click and
 * success events. The url and book id arrive as arguments read in onCreate. View references are
 * looked up in onViewCreated, given click listeners in onActivityCreated and dropped in
 * onDestroyView. A tap runs executeShare, which composes the image off the main thread while a
 * loading dialog shows. The image is shared only when composition produced a bitmap, and a
 * successful share closes the dialog.
 */
package com.alvetro.library.booknavigation.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import account.AccountCenter
import androidx.lifecycle.lifecycleScope
import app.analytics2.BookEventLogger
import app.analytics2.GuaReadingLogger
import analytics.nullToNA
import app.dialog5.BaseDialog2
import app.dialog5.LoadingDialog
import app.dialogs.ShareHelper
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.image2.ImageSize
import app.share.SharePanelDialog
import app.util6.LogoQrCodeUtils
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.reading.proto.EventOuterClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import booknav.BookMessages
import booknav.LayoutRes
import booknav.ViewIds

class ShareTryVipFragment : BaseDialog2() {
    companion object {
        /**
         * The bundle keys "url" and "id" must match those read in onCreate, and arguments survive
         * recreation where constructor parameters would not.
         */
        fun newInstance(url: String, bookID: String): ShareTryVipFragment {
            val shareTryVipFragment = ShareTryVipFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("id", bookID)
            shareTryVipFragment.arguments = args
            return shareTryVipFragment
        }

        val TAG = ShareTryVipFragment::class.java.name
    }

    lateinit var mRootView: View
    /**
     * These are nulled in onDestroyView so the fragment holds no destroyed views, which is why
     * initView reaches them through safe calls.
     */
    private var closeButton: View? = null
    private var wechatFriendButton: LinearLayout? = null
    private var wechatCircleButton: LinearLayout? = null

    /**
     * Built on first use because LoadingDialog needs a context, which exists only once the
     * fragment is attached.
     */
    private val loader by lazy { LoadingDialog(requireContext()) }
    private var shareListener: SharePanelDialog.ShareListener? = null
    private var shareManager = ShareHelper()
    private var url: String? = null
    private var bookId: String? = null

    private fun clearSyntheticViews() {
        closeButton = null
        wechatFriendButton = null
        wechatCircleButton = null
    }

    private fun initSyntheticViews(view: View) {
        closeButton = view.findViewById(ViewIds.close)
        wechatFriendButton = view.findViewById(ViewIds.share_wechat_friend)
        wechatCircleButton = view.findViewById(ViewIds.share_wechat_circle)
    }

    private fun initView() {
        closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        wechatFriendButton?.setOnClickListener { executeShare(ShareEntity.PlateForm.WX_FRIEND) }
        wechatCircleButton?.setOnClickListener { executeShare(ShareEntity.PlateForm.WX_CIRCLE) }
    }

    private fun executeShare(plateForm: ShareEntity.PlateForm) {
        // The view lifecycle scope cancels this work if the view is destroyed while the poster is
        // being drawn.
        viewLifecycleOwner.lifecycleScope.launch {
            loader.show()
            var bitmap: Bitmap? = null
            try {
                bitmap = withContext(Dispatchers.Default) {
                    // Poster background, baby avatar and a QR code of the url drawn onto one image
                    val poster = ImageLoaderHolder.instance.loadBitmap(ImageOptions(resId = BookMessages.share_poster_bg, size = ImageSize(1125, 1557), context = requireContext()))
                    // Without the background no poster is made, so the null result skips sharing
                    // altogether.
                    if (poster == null) {
                        null
                    } else {
                        // The canvas has the same 1125 by 1557 size as the requested background,
                        // so the destination Rect covers it exactly.
                        val bitmap = Bitmap.createBitmap(1125, 1557, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        val paint = Paint()
                        paint.isDither = true
                        paint.isAntiAlias = true
                        canvas.drawBitmap(poster, null, Rect(0, 0, 1125, 1557), paint)

                        val ava = AccountCenter.instance.currentBaby?.ava
                        // A null or empty avatar address falls back to the bundled default image.
                        // A remote avatar is loaded circle-cropped at 108 by 108, and either one
                        // is drawn at (168, 1263).
                        val avatar = if (ava.isNullOrEmpty()) {
                            ImageLoaderHolder.instance.loadBitmap(ImageOptions(resId = BookMessages.default_avatar, size = ImageSize(108, 108), context = requireContext()))
                        } else {
                            ImageLoaderHolder.instance.loadBitmap(ImageOptions(url = ava, size = ImageSize(108, 108), context = requireContext(), circle = true))
                        }
                        if (avatar != null) {
                            canvas.drawBitmap(avatar, 168.0f, 1263.0f, null)
                        }

                        val product = ImageLoaderHolder.instance.loadBitmap(ImageOptions(resId = BookMessages.qr_logo, size = ImageSize(67, 67), context = requireContext(), circle = true))
                        // If the logo fails to load, the 216-pixel QR code is left out entirely.
                        // When it is drawn, its top edge lines up with the avatar's at y 1263.
                        if (product != null) {
                            canvas.drawBitmap(LogoQrCodeUtils.createQrWithLogo(url, 216, Color.BLACK, product), 744.0f, 1263.0f, null)
                        }
                        bitmap
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The loader closes whether or not a poster was made.
            loader.dismiss()
            if (bitmap != null) {
                val shareEntity = ShareEntity(plateForm, ShareEntity.Type.IMAGE)
                shareEntity.setBitmap(bitmap)
                // Runs on success: it logs the platform reported by the callback's entity, then
                // closes this dialog and notifies the listener.
                shareManager.share(shareEntity) {
                    GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                        shareSuccessBuilder.apply {
                            bookID = bookId.nullToNA()
                            source = "DetailShare"
                            type = BookEventLogger.plateFormName(it.plateForm)
                        }
                    })
                    dismissAllowingStateLoss()
                    shareListener?.onSuccess()
                }
                // The click event is logged only when there was a poster to share.
                GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                    clickShareBuilder.apply {
                        type = BookEventLogger.plateFormName(plateForm)
                        bookID = bookId.nullToNA()
                        source = "DetailShare"
                    }
                })
            }
        }
    }


    /**
     * Listeners are attached here, after onViewCreated has found the views; a view that was not
     * found simply gets no listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * url and bookId stay null when the dialog was built without newInstance, and bookId then goes
     * through nullToNA in the logged events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
        bookId = arguments?.getString("id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(LayoutRes.fragment_share_try_vip, container, false)
        return mRootView
    }

    /**
     * Releases ShareHelper's bus registration when the fragment itself goes away, not only its
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareManager.unregisterBus()
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
    }
}
