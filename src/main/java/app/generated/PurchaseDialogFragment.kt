/*
 * Shows a purchase dialog for one PurchaseInfo passed in the fragment arguments, lets the user
 * pick WeChat or Alipay, and draws a QR code popup over the dialog when the view model supplies QR
 * data. The layout is chosen once in onCreateView from tablet and orientation checks.
 * onActivityCreated then takes the view model from the host activity, observes it, finds the views
 * and fills them from the purchase info. The payment buttons are clickable only while the view
 * model reports ready. Closing the popup, dismissing the dialog and destroying it each dispose the
 * view model's pending requests.
 */
package app.generated

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.BaseDialog
import app.util6.AppContext
import app.util6.AppText
import app.util6.QrCodeUtils
import app.util6.StringUtils
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.common.widget.CircleProgressBar
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.http.data.PurchaseInfo
import com.alvetro.library.purchase.WebViewPurchaseActivity
import com.pingplusplus.android.Pingpp
import java.text.DecimalFormat

/**
 * 充值中心dialog
 */
class PurchaseDialogFragment : BaseDialog(), View.OnClickListener {

    /**
     * Obtained from the host activity in onActivityCreated; every payment action and the ready,
     * loading and QR streams go through it.
     */
    private lateinit var mViewModel: PaymentViewModel

    /**
     * Read from the "info" argument in onCreate; when null, title, prices, discounts and gifts
     * stay unbound and the popup amount shows as ¥ 0.00.
     */
    private var purchaseInfo: PurchaseInfo? = null
    private lateinit var mWeiXinContainer: View
    private lateinit var mZhiFuBaoContainer: View
    private lateinit var mPayMoney: TextView
    /**
     * Parsed with StringUtils.extractDouble only for the first text of the price view in initView;
     * bindPurchaseInfo replaces that text when purchase info is present.
     */
    private var price: String? = null

    private lateinit var mProgressBar: CircleProgressBar

    private lateinit var mTitleTv: TextView
    private lateinit var mPriceTv: TextView

    private var payContainer: View? = null

    /**
     * Set in onCreateView before the layout is picked; isTablet also decides whether payments use
     * the QR methods.
     */
    private var isLandscape = false
    private var isTablet = false

    private lateinit var mRootView: ViewGroup
    private lateinit var mContainer: View

    /**
     * The QR popup currently attached to mRootView, or null; removePopup uses it to know whether
     * there is anything to remove.
     */
    private var popupView: View? = null
    private lateinit var mGiftsContainer: View
    private lateinit var mGiftsDesc: TextView
    private var agreementTv: TextView? = null

    /**
     * Needs mRootView from onCreateView; a tap on the root view itself dismisses the dialog.
     */
    private fun initView() {
        mRootView.setOnClickListener { dismiss() }
        mContainer = mRootView.findViewById(R.id.container)

        mWeiXinContainer = mRootView.findViewById(R.id.weixin_container)
        mWeiXinContainer.setOnClickListener(this)
        mZhiFuBaoContainer = mRootView.findViewById(R.id.zhifubao_container)
        mZhiFuBaoContainer.setOnClickListener(this)
        mPayMoney = mRootView.findViewById(R.id.pay_money)

        val discountList = mRootView.findViewById<RecyclerView>(R.id.discount_list)
        // The adapter gets the same tablet and landscape flags that chose the layout, and an empty
        // item callback.
        mDisCountAdapter = DiscountAdapter(isTablet,
                isLandscape
        ) {
        }
        discountList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        discountList.adapter = mDisCountAdapter

        mProgressBar = mRootView.findViewById(R.id.loading_progress)

        mTitleTv = mRootView.findViewById(R.id.title)
        mPriceTv = mRootView.findViewById(R.id.price)
        mPriceTv.text = formatAmount(StringUtils.extractDouble(price))
        payContainer = mRootView.findViewById(R.id.pay_container)

        mGiftsContainer = mRootView.findViewById(R.id.gifts_container)
        mGiftsDesc = mRootView.findViewById(R.id.gifts)

        // popupView is still null on first setup, so this changes nothing then.
        removePopup()
    }

    /**
     * 取消请求
     */
    private fun cancelRequests() {
        mViewModel.dispose()
    }

    private fun disableClicks() {
        mWeiXinContainer.isClickable = false
        mZhiFuBaoContainer.isClickable = false
    }

    private fun enableClicks() {
        mWeiXinContainer.isClickable = true
        mZhiFuBaoContainer.isClickable = true
    }

    /**
     * Amounts arrive in cents: 1990 becomes 19.9 and is shown as "¥ 19.90".
     */
    private fun formatPrice(price: Double): String {
        return "¥ ${formatAmount(price / 100)}"
    }

    private val df = DecimalFormat("0.00")
    /**
     * Zero returns the fixed "0.00"; other values use the two-decimal pattern, so 5.5 gives
     * "5.50".
     */
    private fun formatAmount(price: Double): String {
        return if (price == 0.0) "0.00" else df.format(price)
    }

    /**
     * LiveData delivers only once the view lifecycle is started, so although this runs before
     * initView, the lateinit views are assigned before any observer fires.
     */
    private fun observeViewModel() {
        mViewModel.ready.observe(viewLifecycleOwner, Observer {
            if (it) {
                enableClicks()
            } else {
                disableClicks()
            }
        })
        mViewModel.loading.observe(viewLifecycleOwner, Observer {
            mProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        mViewModel.qrData.observe(viewLifecycleOwner, Observer {
            // A null from take() skips the value, so a popup is shown only for data it yields.
            it.take()?.apply {
                showPopup(isWechat, this.qr)
            }
        })
    }

    /**
     * Tablets get a QR flow shown in the popup; other devices use the direct payment call.
     */
    private fun onWeiXinSelected() {
        if (isTablet) {
            mViewModel.payWithWechatPubQr()
        } else {
            mViewModel.payWithWechat()
        }
    }

    private fun onZhiFuBaoSelected() {
        if (isTablet) {
            mViewModel.payWithAlipayQr()
        } else {
            mViewModel.payWithAlipay()
        }
    }

    /**
     * Undoes showPopup: takes the popup off the root, makes the channel buttons clickable again
     * and disposes pending view model requests; a second call does nothing because popupView is
     * cleared.
     */
    private fun removePopup() {
        if (popupView != null) {
            mRootView.removeView(popupView)
            enableClicks()
            cancelRequests()
            popupView = null
        }
    }

    /**
     * Builds the popup from purchase_popup, picks the WeChat or Alipay title, tip and icon by
     * isWeixin, and renders qr as a bitmap sized by qr_code_size.
     */
    private fun showPopup(isWeixin: Boolean, qr: String?) {
        val activity = activity
        val popup = View.inflate(activity, R.layout.purchase_popup, null)

        popup.apply {
            findViewById<EnhanceTextView>(R.id.title)?.apply {
                val title = if (isWeixin) {
                    R.string.title_wechat
                } else {
                    R.string.title_alipay
                }
                setText(title)
            }

            findViewById<EnhanceTextView>(R.id.pay_money)?.apply {
                // purchaseInfo.amount is in cents; a missing amount shows ¥ 0.00.
                val amount = purchaseInfo?.amount?.toDouble() ?: 0.0
                setText(formatPrice(amount))
            }

            findViewById<TextView>(R.id.tip)?.apply {
                val tip = if (isWeixin) {
                    R.string.tip_wechat
                } else {
                    R.string.tip_alipay
                }
                setText(tip)
            }

            findViewById<ImageView>(R.id.channel_icon)?.apply {
                val iconRes = if (isWeixin) {
                    R.drawable.wechat_icon
                } else {
                    R.drawable.alipay_icon
                }
                setImageResource(iconRes)
            }

            val qrCodeSize = this@PurchaseDialogFragment.resources.getDimensionPixelSize(R.dimen.qr_code_size)
            val qrBitmap = QrCodeUtils.createQrBitmap(qr, qrCodeSize)
            findViewById<ImageView>(R.id.qr_image)?.setImageBitmap(qrBitmap)

            findViewById<ImageView>(R.id.close)?.setOnClickListener {
                removePopup()
            }

            // The popup gets the container's current width and height and is centered in the root.
            val w = mContainer.width
            val h = mContainer.height
            val lp = FrameLayout.LayoutParams(w, h).apply {
                gravity = Gravity.CENTER
            }

            mRootView.addView(this, lp)
            popupView = this
        }
    }

    /**
     * Fills title, original price, payable amount, discounts and gifts; nothing changes when
     * purchaseInfo is null.
     */
    private fun bindPurchaseInfo() {
        purchaseInfo?.let { info ->

            // 商品名
            mTitleTv.text = info.itemName

            // 原价
            val oriAmount = info.oriAmount
            mPriceTv.text = formatPrice(oriAmount.toDouble())

            // 应付
            val amount = info.amount
            mPayMoney.text = formatPrice(amount.toDouble())

            // 优惠信息
            mDisCountAdapter.setDiscounts(info.discounts)

            // 赠品信息
            mGiftsContainer.visibility = if (info.gifts?.isNotEmpty() == true) {
                // The gifts block is shown only for a non-null, non-empty list.
                View.VISIBLE
            } else {
                View.GONE
            }

            // Gift titles are joined by newlines with none after the last: titles A, B and C give
            // three lines.
            val sb = StringBuilder()
            info.gifts?.apply {
                forEachIndexed { index, gift ->
                    sb.append(gift.ttl)
                    if (index != size - 1) {
                        sb.append("\n")
                    }
                }
            }
            mGiftsDesc.text = sb.toString()
        }
    }

    /**
     * Sets the Pingpp SDK debug flag, then requires the host to be a WebViewPurchaseActivity,
     * since the cast throws otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Pingpp.DEBUG = true
        val activity = activity as WebViewPurchaseActivity
        mViewModel = activity.createViewModel()
        observeViewModel()

        // initView must come before bindPurchaseInfo, which writes into the views and the adapter
        // that initView creates.
        initView()
        bindPurchaseInfo()
    }

    private lateinit var mDisCountAdapter: DiscountAdapter

    /**
     * Clicks on any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.weixin_container -> {
                onWeiXinSelected()
            }
            R.id.zhifubao_container -> {
                onZhiFuBaoSelected()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one written by newInstance.
        purchaseInfo = arguments?.getSerializable("info") as PurchaseInfo?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the exact landscape request counts; the tablet layout wins over orientation when
        // both apply.
        isLandscape = activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        isTablet = AppText.isTablet(AppContext.context)
        val layoutId = if (isTablet) R.layout.purchase_dialog_tablet else if (isLandscape) R.layout.purchase_dialog_landscape else R.layout.purchase_dialog_portrait
        val root = LayoutInflater.from(activity).inflate(layoutId, null) as ViewGroup
        mRootView = root
        agreementTv = mRootView.findViewById(R.id.agreement)
        //isVip = true时，购买充值中心弹窗显示"支付即同意《会员服务协议》"，isVip = false时，不显示
        val isVip = arguments?.getBoolean("isVipPurchase") ?: false
        // One text size dimension serves both spans of the agreement text, chosen by device type.
        val protocolTextSizeDimen = if (isTablet) R.dimen.agreement_text_tablet else R.dimen.agreement_text_phone
        agreementTv?.apply {
            SpanUtils.with(this)
                    .append("支付即同意")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .setFontSize(this@PurchaseDialogFragment.resources.getDimensionPixelOffset(protocolTextSizeDimen), false)
                    .append("《会员服务协议》")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .setFontSize(this@PurchaseDialogFragment.resources.getDimensionPixelOffset(protocolTextSizeDimen), false)
                    .setClickSpan(UserProtocolSpan()) //设置特殊样式（如点击、前景色、背景色等）
                    .create()
        }
        // The agreement text is always built but shown only for VIP purchases; a missing argument
        // counts as false.
        agreementTv?.visibility = if (isVip) View.VISIBLE else View.GONE

        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // The sheet's root is the dimmed screen (a tap on it closes the sheet), the sheet at its bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Destruction and dismissal both dispose view model requests, so pending calls stop when the
     * dialog closes either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelRequests()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelRequests()
    }

    companion object {
        private val TAG = PurchaseDialogFragment::class.java.name

        fun getTag() = TAG

        /**
         * Argument keys here must match those read in onCreate and onCreateView; purchaseInfo may
         * be null.
         */
        fun newInstance(purchaseInfo: PurchaseInfo?, isVip: Boolean) = PurchaseDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("info", purchaseInfo)
                putBoolean("isVipPurchase", isVip)
            }
        }
    }
}
