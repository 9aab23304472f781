/*
 * Shares web pages or images to a WeChat chat or the WeChat timeline and reports success back to
 * the caller. share checks that WeChat is installed and stores the pending entity and callback.
 * When a callback is given, it also registers the helper on RxBus. It then loads any missing
 * thumbnail or image on an io thread and calls shareNow on the main thread. shareNow builds the
 * SendMessageToWX request; an ERR_OK response calls onShareSuccess, which shows an optional toast
 * and invokes the stored callback. shareFromPanel maps panel strings onto a ShareEntity first, and
 * unregisterBus undoes the registration, drops pending loads and forgets the callback.
 */
package app.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import account.ColorRes2
import app.device2.InstalledAppChecker
import app.event.ShareSuccessEvent
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.image2.ImageSize
import app.util6.AppContext
import app.util6.ToastUtils
import app.wechat.ResultCallback
import app.wechat.WxApiManager
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.http.data.SharePannelEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

// 微信分享
class ShareHelper {
    /**
     * Only the latest share's callback is kept; starting another share replaces it.
     */
    private var shareCallback: ((ShareEntity) -> Unit)? = null
    /**
     * onShareSuccess reports whichever entity was stored last, not necessarily the share that
     * produced the response.
     */
    private var pendingShareEntity: ShareEntity? = null

    /**
     * Lazy, so the CompositeDisposable is created on the first share or unregisterBus call.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }

    /**
     * Keeps RxBus from registering this object twice; unregisterBus resets it.
     */
    private var isRegistered = false

    private fun shareNow(shareObj: ShareEntity) {
        val msg: WXMediaMessage
        // Only IMAGE sends the bitmap; every other type sends url as a web page.
        if (shareObj.type == ShareEntity.Type.IMAGE) {
            val imgObj = WXImageObject(shareObj.bitmap)
            msg = WXMediaMessage(imgObj)
        } else {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareObj.url
            msg = WXMediaMessage(webpage)
        }

        msg.title = shareObj.title
        msg.description = shareObj.desc
        // thumbData stays null when no thumbUrl was given or the thumbnail failed to load.
        msg.thumbData = shareObj.thumbData

        val req = SendMessageToWX.Req()
        req.message = msg
        // Only WX_FRIEND maps to the chat scene; every other platform goes to the timeline.
        val scene = if (shareObj.plateForm == ShareEntity.PlateForm.WX_FRIEND) {
            SendMessageToWX.Req.WXSceneSession
        } else {
            SendMessageToWX.Req.WXSceneTimeline
        }
        req.scene = scene
        WxApiManager.createRequestSender().send(req, object : ResultCallback {
            override fun onResult(resp: BaseResp) {
                // Any errCode other than the three listed gives no toast and no callback.
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL,
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        ToastUtils.showToast("分享失败")
                    }

                    BaseResp.ErrCode.ERR_OK -> {
                        // Called directly rather than posted to the bus, so success is reported
                        // even when the helper never registered on RxBus.
                        onShareSuccess(ShareSuccessEvent())
                    }
                }
            }
        })
    }

    private fun registerBus() {
        if (!isRegistered) {
            RxBus.getDefault().register(this)
            isRegistered = true
        }
    }

    fun share(shareObj: ShareEntity, shareCallback: ((ShareEntity) -> Unit)? = null) {
        val installedAppChecker = InstalledAppChecker.instance
        // When WeChat is missing, the method returns before touching any stored state.
        if (!installedAppChecker.isWeChatInstalled()) {
            val text = AppContext.context.getString(ColorRes2.wechatNotInstalled)
            ToastUtils.showShortToast(text, false)
            return
        }

        this.pendingShareEntity = shareObj
        this.shareCallback = shareCallback

        // Without a callback the helper stays off the bus, but the direct onShareSuccess call
        // still shows the success toast.
        if (shareCallback != null) {
            registerBus()
        }

        // Adding to disposables lets unregisterBus cancel the image loads and the send that
        // follows them.
        disposables.add(Observable.just(shareObj)
            .observeOn(Schedulers.io())
            .doOnNext {
                // A thumbnail is fetched only when none was supplied; it is loaded at 100x100 and
                // stored as JPEG bytes at quality 100 on the same shareObj that the chain carries.
                if (it.thumbData == null && it.thumbUrl != null) {
                    ImageLoaderHolder.instance.loadBitmap(
                        ImageOptions(
                            url = it.thumbUrl?.trim(),
                            size = ImageSize(100, 100),
                            context = AppContext.context)
                    )?.let { bitmap ->
                        val output = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        shareObj.thumbData = output.toByteArray()
                    }
                }
                // The full image is loaded only when no bitmap exists yet, so a bitmap decoded in
                // shareFromPanel skips this load.
                if (it.bitmap == null && it.bitmapUrl != null) {
                    shareObj.bitmap =
                        ImageLoaderHolder.instance.loadBitmap(
                            ImageOptions(
                                url = it.bitmapUrl?.trim(),
                                context = AppContext.context)
                        )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Load errors show a failure toast: nothing is sent and no callback runs.
                shareNow(shareObj)
            }, {
                ToastUtils.showToast("分享失败")
            })
        )
    }

    fun shareFromPanel(
        pannel: SharePannelEntity,
        successToast: Boolean = true,
        callback: ((ShareEntity) -> Unit)? = null
    ) {
        // "session" maps to a friend chat; "timeline" and any other value, including null, map to
        // the timeline.
        val platform = when (pannel.channel) {
            "session" -> ShareEntity.PlateForm.WX_FRIEND
            "timeline" -> ShareEntity.PlateForm.WX_CIRCLE
            else -> ShareEntity.PlateForm.WX_CIRCLE
        }
        // Only "image" selects IMAGE; everything else is shared as a web page.
        val contentType = when (pannel.contentType) {
            "image" -> ShareEntity.Type.IMAGE
            else -> ShareEntity.Type.WEB
        }
        val shareEntity = ShareEntity(platform, contentType)
        shareEntity.apply {
            title = pannel.title
            desc = pannel.desc
            url = pannel.link
            thumbUrl = pannel.imgUrl
            bitmapUrl = pannel.contentImg
            source = pannel.source
            this.successToast = successToast
            val imgData = pannel.contentImg
            // A contentImg that does not start with "http" (case-insensitive) is treated as Base64
            // image data; decoding it here fills bitmap, so share does not fetch bitmapUrl even
            // though it holds the same string.
            if (imgData != null && !imgData.startsWith("http", true)) {
                val decodeString = Base64.decode(imgData, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
            }
        }
        share(shareEntity, callback)
    }

    /**
     * pendingShareEntity is not cleared, so a later direct success call still finds it and can
     * show the toast.
     */
    fun unregisterBus() {
        RxBus.getDefault().unregister(this)
        disposables.clear()

        shareCallback = null
        isRegistered = false
    }

    @Subscribe
    fun onShareSuccess(shareSuccessEvent: ShareSuccessEvent) {
        // With no share started there is nothing to report, so the event is ignored.
        val pendingShareEntity = this.pendingShareEntity ?: return
        if (pendingShareEntity.successToast) {
            ToastUtils.showToast("微信分享成功")
        }
        shareCallback?.invoke(pendingShareEntity)
    }
}
