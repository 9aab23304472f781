/*
 * Shows a payment sheet for one purchase item in a full-screen dialog, with item data from the
 * "info" argument and payment state from a view model that the hosting activity creates. Setup
 * runs in order: onCreate reads the argument, onCreateView inflates a phone layout or a tablet QR
 * layout, and onActivityCreated finds views, subscribes to the view model's LiveData and fills in
 * names and prices. The two pay buttons start either direct or QR payments, depending on the
 * layout. QR data from the view model appears as an overlay added to the root view. The back key
 * first closes that overlay, and otherwise asks whether to abandon the purchase through a
 * PopupDialog.
 */
package app.dialog6

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.Analytics
import androidx.lifecycle.Observer
import app.dialog5.BaseDialog2
import app.generated.DimenRes
import app.generated.DrawableRes
import app.generated.IdRes
import app.generated.LayoutRes
import app.generated.StringRes
import app.util6.AppContext
import app.util6.AppText
import app.util6.KeyEventUtils
import app.util6.QrCodeUtils
import app.viewmodel.PurchaseDetailViewModel
import com.bumptech.glide.Glide
import com.alvetro.library.common.widget.CircleProgressBar
import com.alvetro.library.purchase.operation.PurchaseNewPageActivity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import com.pingplusplus.android.Pingpp
import java.math.BigDecimal
import java.text.DecimalFormat

class PurchaseDialogFragment : BaseDialog2(), View.OnClickListener {
    private var rootView: ViewGroup? = null
    private var anchorView: View? = null
    private var primaryButton: View? = null
    private var secondaryButton: View? = null
    private var popupView: View? = null
    private var progressBar: CircleProgressBar? = null
    private var stepImage: ImageView? = null
    private var nameText: TextView? = null
    private var priceText: TextView? = null
    private var couponLayout: LinearLayout? = null
    private var couponTitleText: TextView? = null
    private var couponPriceText: TextView? = null
    private var discountText: TextView? = null
    private var finalPriceText: TextView? = null
    private var popupShown = false
    private lateinit var mViewModel: PurchaseDetailViewModel
    private var detailEntity: PurchaseDialogDetailEntity? = null
    private var isLandscape = false
    private var useAltLayout = false
    private val decimalFormat = DecimalFormat("0.00")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Pingpp.DEBUG = true
        // The host must be a PurchaseNewPageActivity, or the cast throws. This runs after
        // onCreateView, so rootView already exists when initView looks up its children.
        mViewModel = (activity as PurchaseNewPageActivity).createViewModel()

        // initView must run before bindDetail, which writes into the views it finds.
        initView()
        observeViewModel()
        bindDetail()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The ids match both buttons wired in initView, so each tap leads to one of the two
            // payment actions.
            IdRes.pay_wechat_button -> onPrimaryAction()
            IdRes.pay_alipay_button -> onSecondaryAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Stays null when newInstance got null info, and then bindDetail changes nothing.
            detailEntity = args.getSerializable("info") as PurchaseDialogDetailEntity?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        // True only when the activity explicitly requested landscape, not for sensor or other
        // orientations.
        isLandscape = activity != null && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Tablets get the QR layout, and the same flag makes both buttons call the QR payment
        // methods.
        useAltLayout = AppText.isTablet(AppContext.context)
        val contentView = LayoutInflater.from(activity).inflate(
            if (useAltLayout) {
                LayoutRes.ggr_purchase_pay_sheet_qr
            } else {
                LayoutRes.ggr_purchase_pay_sheet
            }, null as ViewGroup?
        ) as ViewGroup

        rootView = contentView
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The sheet's root is the dimmed screen (a tap on it asks to abandon), the sheet at its bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both this and onDismiss release the view model, so release can run more than once for
        // one sheet.
        clearViewModel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        clearViewModel()
    }

    override fun initDialog(dialog: Dialog) {
        // Back-key up events are consumed: an open QR overlay is closed first, and only without
        // one does the abandon dialog appear.
        dialog.setOnKeyListener { _, _, event ->
            if (KeyEventUtils.isBackKey(event) && KeyEventUtils.isActionUp(event)) {
                if (popupShown) {
                    popupShown = false
                    dismissPopup()
                } else {
                    showAbandonDialog()
                }
                true
            } else {
                false
            }
        }
        // The key listener is set before the base setup runs.
        super.initDialog(dialog)
    }

    private fun bindDetail() {
        val detail : PurchaseDialogDetailEntity? = detailEntity
        if (detail != null) {
            val stepUrl = detail.purchaseStepUrl
            // An empty or null step URL hides the image. Otherwise Glide loads it and falls back
            // to a placeholder drawable on error.
            if (!TextUtils.isEmpty(stepUrl)) {
                stepImage?.apply {
                    Glide.with(this@PurchaseDialogFragment).load(stepUrl).error(
                        DrawableRes.purchase_step_placeholder
                    ).into(this)
                }
                stepImage?.visibility = View.VISIBLE
            } else {
                stepImage?.visibility = View.GONE
            }

            nameText?.text = detail.name
            priceText?.text = "¥ " + detail.getPriceString()
            detail.couponPrice?.apply {
                // For example, a coupon price of 5 shows the row as "- ¥ 5…". A price of 0 or null
                // makes the row INVISIBLE, which keeps its space in the layout.
                if (this > BigDecimal(0)) {
                    couponTitleText?.text = detail.couponTitle ?: ""
                    couponPriceText?.text = "- ¥ " + detail.getCouponPriceString()
                    couponLayout?.visibility = View.VISIBLE
                } else {
                    couponLayout?.visibility = View.INVISIBLE
                }
            } ?: run {
                couponLayout?.visibility = View.INVISIBLE
            }
            finalPriceText?.text = detail.getFinalPriceString().toString()
        }
    }

    private fun initView() {
        // Taps on the root that no child consumes open the abandon dialog.
        rootView?.setOnClickListener {
            showAbandonDialog()
        }
        anchorView = rootView?.findViewById(IdRes.sheet_anchor)
        primaryButton = rootView?.findViewById(IdRes.pay_wechat_button)
        primaryButton?.setOnClickListener(this)

        secondaryButton = rootView?.findViewById(IdRes.pay_alipay_button)
        secondaryButton?.setOnClickListener(this)

        progressBar = rootView?.findViewById(IdRes.pay_progress)
        stepImage = rootView?.findViewById(IdRes.purchase_step_image)
        nameText = rootView?.findViewById(IdRes.sheet_item_name)
        priceText = rootView?.findViewById(IdRes.sheet_item_price)
        couponLayout = rootView?.findViewById(IdRes.sheet_coupon_layout)
        couponTitleText = rootView?.findViewById(IdRes.sheet_coupon_title)
        couponPriceText = rootView?.findViewById(IdRes.sheet_coupon_price)
        discountText = rootView?.findViewById(IdRes.sheet_discount)
        finalPriceText = rootView?.findViewById(IdRes.sheet_final_price)
        // At this point popupView is still null, so this call does nothing.
        dismissPopup()
    }

    private fun clearViewModel() {
        mViewModel.release()
    }

    private fun disableButtons() {
        primaryButton?.isClickable = false
        secondaryButton?.isClickable = false
    }

    private fun enableButtons() {
        primaryButton?.isClickable = true
        secondaryButton?.isClickable = true
    }

    private fun observeViewModel() {
        // True makes both pay buttons clickable again, and false blocks them.
        mViewModel.getPayFinished().observe(viewLifecycleOwner, Observer {
            if (it) {
                enableButtons()
            } else {
                disableButtons()
            }
        })

        mViewModel.getPayLoading().observe(viewLifecycleOwner) {
            progressBar?.visibility = if (it) View.VISIBLE else View.GONE

        }

        mViewModel.getQrData().observe(viewLifecycleOwner) {
            // A null value, or a null result from take(), leaves the screen unchanged.
            val data = it?.take()
            if (data != null) {
                showPopup(data.isWechat, data.qr)
            }
        }
    }

    private fun onPrimaryAction() {
        if (useAltLayout) {
            mViewModel.payWechatQr()
        } else {
            mViewModel.payWechat()
        }
    }

    private fun onSecondaryAction() {
        if (useAltLayout) {
            mViewModel.payAlipayQr()
        } else {
            mViewModel.payAlipay()
        }
    }

    private fun dismissPopup() {
        val popup = popupView
        if (popup != null) {
            // Removes the overlay, restores both buttons and releases the view model. It then
            // clears the reference, so a repeated call does nothing.
            rootView?.removeView(popup)
            enableButtons()
            clearViewModel()
            popupView = null
        }
    }

    companion object {
        fun newInstance(info: PurchaseDialogDetailEntity?): PurchaseDialogFragment {
            val dialog = PurchaseDialogFragment()
            val args = Bundle()
            if (info != null) {
                // With null info the bundle stays empty, and onCreate leaves detailEntity null.
                args.putSerializable("info", info)
            }

            dialog.arguments = args
            return dialog
        }
    }

    private fun reportAbandonButton(type: String) {
        val props = HashMap<String, String>()
        props["buttonname"] = type
        // Logs one analytics event whose buttonname property records which button of the abandon
        // dialog was pressed.
        Analytics.logEventWithProperties("abandon_item_purchase_dialog", props)
    }

    private fun showAbandonDialog() {
        // PopupDialog closes itself before these callbacks run. Leave also closes this whole
        // sheet, allowing state loss, while stay only logs.
        val popup = PopupDialog(requireContext(), object: PopupDialog.Listener {
            override fun onCancel() {
                reportAbandonButton("放弃")
                dismissAllowingStateLoss()
            }

            override fun onConfirm() {
                reportAbandonButton("我再看看")
            }
        })
        var popupImgUrl: String? = null
        // If the page entity is not loaded yet, the URL stays null and goes to loadImage as null.
        val entity = mViewModel.getPageEntity().value
        if (entity != null) {
            popupImgUrl = entity.popup
        }
        popup.loadImage(popupImgUrl)
        popup.show()
    }

    private fun showPopup(isWechat: Boolean, qr: String) {
        val activity = activity
        val view = View.inflate(activity, LayoutRes.ggr_purchase_qr_popup, null as ViewGroup?).apply {
            val detail = mViewModel.getDialogDetail()
            if (detail != null) {
                // The name comes from the view model's dialog detail, while the price below comes
                // from this fragment's own argument.
                val itemName = detail.name
                if (itemName != null) {
                    findViewById<TextView>(IdRes.qr_item_name)?.apply {
                        text = itemName
                    }
                }
            }

            findViewById<TextView>(IdRes.qr_price)?.apply {
                // Passing through Double drops trailing zeros, so a final price of 12.50 is shown
                // as "12.5".
                text = detailEntity?.getFinalPriceString()?.toDouble().toString()
            }

            findViewById<TextView>(IdRes.qr_pay_hint)?.apply {
                // The hint text and the channel icon both follow isWechat, so one flag chooses
                // WeChat or Alipay for the whole overlay.
                setText(if (isWechat) StringRes.tip_wechat else StringRes.tip_alipay)
            }

            findViewById<ImageView>(IdRes.qr_channel_icon)?.apply {
                setImageResource(if (isWechat) DrawableRes.wechat_icon else DrawableRes.alipay_icon)
            }

            // The QR bitmap is square, with a side set in pixels by the qr_code_size dimension.
            val img = QrCodeUtils.createQrBitmap(qr, this@PurchaseDialogFragment.resources.getDimensionPixelSize(DimenRes.qr_code_size))
            findViewById<ImageView>(IdRes.qr_image)?.apply {
                setImageBitmap(img)
            }

            findViewById<ImageView>(IdRes.qr_close)?.setOnClickListener {
                popupShown = true
                dismissPopup()
            }
        }

        val anchor = anchorView
        if (anchor != null) {
            // The overlay takes the anchor's current measured size and is centred in the root.
            // Without an anchor nothing is added and popupShown stays as it was.
            val params = FrameLayout.LayoutParams(anchor.width, anchor.height)
            params.gravity = Gravity.CENTER
            rootView?.addView(view, params)
            popupView = view
            popupShown = true
        }
    }
}
