/*
 * Shows a dialog asking the user to follow a WeChat account, with a QR code image, a styled search
 * hint, a copy button and a tappable background. Long-pressing the QR code saves its drawable to
 * the gallery, asking for storage permission first on older Android versions. If WeChat is
 * installed, the copy button puts the account name on the clipboard, shows a toast and launches
 * WeChat; otherwise it only shows a toast. Views are bound in onViewCreated and released in
 * onDestroyView. newFragment returns the dialog typed as Fragment.
 */
package homedialog

import account.BindingIds
import account.BookInfoLayoutIds
import account.ColorRes
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import app.device2.AppLauncher
import app.device2.GalleryImageSaver
import app.device2.InstalledAppChecker
import app.dialog5.BaseDialog2
import app.util6.AppContext
import app.util6.ClipboardHelper
import app.util6.ToastUtils
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.util.requestPermissions
import com.makeramen.roundedimageview.RoundedImageView

class FollowAccountDialog : BaseDialog2() {

    companion object {
        fun newFragment(): Fragment {
            return FollowAccountDialog()
        }
    }

    private var ivQrCode: RoundedImageView? = null
    private var tvSearchTip: TextView? = null
    private var btnCopyAccount: TextView? = null
    private var layoutRoot: ConstraintLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing the container with attachToRoot false resolves the root's layout params without
        // attaching it; the fragment does the attaching.
        return inflater.inflate(BookInfoLayoutIds.followAccountDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivQrCode = view.findViewById(BindingIds.ivQrCode)
        tvSearchTip = view.findViewById(BindingIds.tvSearchTip)
        btnCopyAccount = view.findViewById(BindingIds.tvCopyAccount)
        layoutRoot = view.findViewById(BindingIds.clRoot)
        // The lambda's value is the Boolean from saveQrCodeToAlbum, which is always true, so the
        // long press is consumed.
        ivQrCode?.setOnLongClickListener {
        saveQrCodeToAlbum()
    }
                    tvSearchTip?.let {
                        // setForegroundColor and setStyle come after the second append, so they
                        // style only the account-name segment.
                        SpanUtils.with(it).append("微信搜索").append("「小蓝鲸绘本」").setForegroundColor(resources.getColor(
                        ColorRes.highlightText)).setStyle(SpanUtils.STYLE_DEFAULT).append("关注公众号").create()
                    }
                    btnCopyAccount?.setOnClickListener {
                        // The check runs on every tap, so installing WeChat while the dialog is
                        // open is noticed on the next tap.
                        if (InstalledAppChecker.instance.isWeChatInstalled()) {
                            // With no activity, nothing is copied and no toast appears; the copied
                            // literal matches the highlighted hint segment, so a change to one
                            // needs the same change to the other.
                            activity?.also {
                                ClipboardHelper.copy(it, "小蓝鲸绘本")
                                ToastUtils.showToast("「公众号名称已复制，可直接搜索」")
                                AppLauncher.openWeChat(it)
                            }
                        } else {
                        ToastUtils.showToast("尚未安装微信")
                    }
                    }
                    // Taps on children with their own listeners, such as the copy button, stop
                    // there and do not dismiss.
                    layoutRoot?.setOnClickListener {
                        this@FollowAccountDialog.dismissAllowingStateLoss()
                    }

    }

    /**
     * Fields are cleared before super so no view outlives the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        ivQrCode = null
        tvSearchTip = null
        btnCopyAccount = null
        layoutRoot = null
        super.onDestroyView()
    }

    /**
     * From Android Q the picture (the app's own folder and MediaStore) needs no permission and is
     * saved at once; before Q the save runs in the granted callback of the storage permission. On
     * denial only a toast is shown. With no activity, no drawable or no bitmap, nothing is saved
     * and no toast appears.
     */
    private fun saveQrCodeToAlbum(): Boolean {
        // save is a lambda so the same work can run at once or later from the permission callback.
        // It reads ivQrCode only when it runs, so if the view was destroyed before the grant, the
        // field is null and nothing happens.
        activity?.also { activity ->
            val save = {
                    ivQrCode?.drawable?.also { drawable ->
                        val bitm = drawable.toBitmap()
                        bitm?.also {
                            // Saving goes through the application context, not the captured
                            // activity, and every save uses the same display name.
                            val isSuccess = GalleryImageSaver.saveBitmap(AppContext.context, it, "蓝鲸乐园公众号.jpg")
                            if (isSuccess) {
                                ToastUtils.showToast("二维码保存到相册成功")
                            } else {
                                ToastUtils.showToast("二维码保存失败")
                            }
                        }
                    }
                }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    { save() }, {
                        ToastUtils.showToast("需要读写sd卡权限")
                    })
            } else {
                save()
            }
        }
        // The true result is what the long-click listener returns.
        return true
    }
}
