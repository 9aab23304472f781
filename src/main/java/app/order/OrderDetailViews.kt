/*
 * Turns order, gift, discount and courier-trace responses into display values for the order
 * screens: flags for visibility, formatted strings, drawables, colors and pixel sizes. Every
 * drawable and color lookup reads resources from AppContext.context. In each status helper the
 * refund check comes first and overrides any gift-based styling. addGifts and addDiscounts rebuild
 * a LinearLayout's children from a list. The trace helpers share one three-way rule keyed on the
 * first trace and its acceptStatus, with sizes scaled through getDisplayMetrics.
 */
package app.order

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.order.databinding.GiftCardBinding
import converter.DateUtils2
import app.util6.AppContext
import com.blankj.utilcode.util.SizeUtils
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import com.alvetro.library.coremodel.http.data.isRefunded
import com.alvetro.library.coremodel.http.data.isWithDraw
import com.alvetro.library.coremodel.http.data.isNeedAddress
import com.alvetro.library.coremodel.http.data.refunded
import me.jessyan.autosize.AutoSizeConfig
import order.viewmodel.MyOrderViewModel
import kotlin.math.roundToInt

object OrderDetailViews {

    fun isRedeem(item: OrderListResponse.OrderListItem): Boolean {
        // The comparison ignores case, so "Redeem" or "REDEEM" also count.
        return item.type.equals("redeem", true)
    }

    fun hasGift(item: OrderListResponse.OrderListItem): Boolean {
        return item.hasGift
    }

    fun hasGifts(detail: OrderDetailResponse?): Boolean {
        // Only null is tested, so an empty list also gives true.
        return detail?.gifts != null
    }

    fun hasDiscounts(detail: OrderDetailResponse?): Boolean {
        // Gives false when detail, meta or discounts is null, and also when the list is empty.
        return detail?.meta?.discounts?.isNotEmpty() ?: false
    }

    fun hasAdditional(detail: OrderDetailResponse?): Boolean {
        return detail?.additional != null
    }

    fun getGiftLabel(item: OrderListResponse.OrderListItem): String {
        return if (item.hasGift) "含赠品" else ""
    }

    fun formatItemAmount(item: OrderListResponse.OrderListItem): String {
        return formatPrice(item.amount)
    }

    fun formatAmount(detail: OrderDetailResponse?): String {
        return formatPrice(detail?.amount)
    }

    fun formatOriginalAmount(detail: OrderDetailResponse?): String {
        // Unlike formatAmount, this value is not divided by 100 or passed through formatPrice; it
        // is appended to the symbol as stored.
        return "¥" + detail?.meta?.oriAmount
    }

    fun formatUtcDate(time: String?): String {
        return DateUtils2.convertUtcToYMD(time)
    }

    fun isRedeemWithdrawn(detail: OrderRedeemResponse?): Boolean {
        // A null detail or a null status counts as not withdrawn.
        return detail?.status?.isWithDraw ?: false
    }

    fun isOrderRefunded(item: OrderListResponse.OrderListItem): Boolean {
        return item.orderStatus.refunded()
    }

    fun isDetailRefunded(detail: OrderDetailResponse?): Boolean {
        return detail?.status?.isRefunded ?: false
    }

    fun isGiftRefunded(item: OrderDetailResponse.Gift): Boolean {
        return item.status.isRefunded
    }

    fun orderNeedsAddress(item: OrderListResponse.OrderListItem): Boolean {
        return item.giftStatus.isNeedAddress
    }

    fun giftNeedsAddress(item: OrderDetailResponse.Gift): Boolean {
        return item.status.isNeedAddress
    }

    fun getStatusBackground(item: OrderListResponse.OrderListItem): Drawable {
        return when {
            // Refund is tested first, so a refunded order stays grey even if it has a gift; only
            // an unrefunded order with a gift gets orange.
            item.orderStatus.refunded() -> AppContext.context.resources.getDrawable(R.drawable.ggr_text_bg_grey)
            item.hasGift -> AppContext.context.resources.getDrawable(R.drawable.ggr_text_bg_orange)
            else -> AppContext.context.resources.getDrawable(R.drawable.ggr_text_bg_grey)
        }
    }

    fun getGiftStatusBackground(item: OrderDetailResponse.Gift): Drawable {
        return if (item.status.refunded()) {
            AppContext.context.resources.getDrawable(R.drawable.ggr_text_bg_grey)
        } else {
            AppContext.context.resources.getDrawable(R.drawable.ggr_text_bg_orange)
        }
    }

    fun getStatusColor(item: OrderListResponse.OrderListItem): Int {
        // This depends only on refund state, unlike getTextColorForItem, which also needs hasGift
        // before it gives C9.
        return if (item.orderStatus.refunded()) {
            AppContext.context.resources.getColor(R.color.C8)
        } else {
            AppContext.context.resources.getColor(R.color.C9)
        }
    }

    fun getTextColorForItem(item: OrderListResponse.OrderListItem): Int {
        return when {
            // This follows the same priority as getStatusBackground: a refunded or giftless order
            // gets C8, and an unrefunded order with a gift gets C9.
            item.orderStatus.refunded() -> AppContext.context.resources.getColor(R.color.C8)
            item.hasGift -> AppContext.context.resources.getColor(R.color.C9)
            else -> AppContext.context.resources.getColor(R.color.C8)
        }
    }

    fun getGiftTextColor(item: OrderDetailResponse.Gift): Int {
        return if (item.status.refunded()) {
            AppContext.context.resources.getColor(R.color.C8)
        } else {
            AppContext.context.resources.getColor(R.color.C9)
        }
    }

    fun getGiftStatusText(item: OrderDetailResponse.Gift): String {
        // The refund check runs before the mapping, so a refunded status never reaches the when;
        // any status not listed there falls to the else branch.
        if (item.status.refunded()) return "已退款"
        return when (item.status) {
            "withdrawn" -> "已退签"
            "refused" -> "已拒收"
            "transporting" -> "配送中"
            "delivered" -> "已签收"
            "needAddress" -> "地址待完善"
            "notShipped" -> "待发货"
            else -> "已退款"
        }
    }

    @JvmStatic
    fun addGifts(parent: LinearLayout, gifts: List<OrderDetailResponse.Gift>?, model: MyOrderViewModel?) {
        // Clearing first means a second call replaces the cards instead of appending to them; a
        // null list leaves the layout empty.
        parent.removeAllViews()
        gifts?.forEachIndexed { index, it ->
            val gift = DataBindingUtil.inflate<GiftCardBinding>(LayoutInflater.from(AppContext.context), R.layout.gift_card, null, false)
            // With no model, the binding keeps its default viewModel.
            model?.let {
                gift.viewModel = it
            }
            gift.gift = it
            // Every card except the last gets true, so three gifts give true, true, false.
            gift.selected = index != gifts.size -1
            // This pushes the bound values onto the views now, before the root joins the parent.
            gift.executePendingBindings()
            parent.addView(gift.root)
        }
    }

    @JvmStatic
    fun addDiscounts(parent: LinearLayout, discounts: List<OrderDetailResponse.Discount>?) {
        parent.removeAllViews()
        discounts?.forEachIndexed { index, discount ->
            val discountView = LayoutInflater.from(AppContext.context).inflate(R.layout.order_detail_discount_view, null)
            discountView.findViewById<TextView>(R.id.discount_title_textview).text = "${discount.ttl}："
            discountView.findViewById<TextView>(R.id.discount_content_textview).text = "-¥${discount.amount}"
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Rows are spaced by an 8 dp bottom margin, and the last row gets none, so no gap is
            // left under the list.
            if (index != discounts.size - 1) {
                lp.bottomMargin = SizeUtils.dp2px(8.0f)
            }
            parent.addView(discountView, lp)
        }
    }

    private fun getDisplayMetrics(): DisplayMetrics {
        var appDisplayMetrics = AutoSizeConfig.getInstance().application.resources.displayMetrics
        // Outside MIUI, or when AutoSize has no tmpMetricsField, the application's own resource
        // metrics are returned.
        if (!AutoSizeConfig.getInstance().isMiui || AutoSizeConfig.getInstance().tmpMetricsField == null) return appDisplayMetrics
        try {
            // The field is read reflectively from the application's Resources. A null result
            // throws into the catch, so both null and any reflection failure keep the default
            // metrics.
            appDisplayMetrics = AutoSizeConfig.getInstance().tmpMetricsField[AutoSizeConfig.getInstance().application.resources] as DisplayMetrics?
                ?: throw NullPointerException("null cannot be cast to non-null type android.util.DisplayMetrics")
        } catch (e: Exception) {
        }

        return appDisplayMetrics
    }

    fun traceIcon(data: ExpressDetailResponse.Trace): Drawable {
        // The first trace (index 0) gets the check icon when acceptStatus equals the literal
        // compared here, and an orange dot otherwise; every later trace gets a grey dot.
        return if (data.index == 0) {
            if (data.acceptStatus == "已签收") {
                AppContext.context.resources.getDrawable(R.drawable.ggr_logistics_img_check)
            } else {
                AppContext.context.resources.getDrawable(R.drawable.ggr_dot_orange)
            }
        } else {
            AppContext.context.resources.getDrawable(R.drawable.ggr_dot_grey)
        }
    }

    /**
     * Sizes scale by screen density, e.g. at density 2 the 14 case gives 28.
     */
    fun dotSize(data: ExpressDetailResponse.Trace): Int {
        // This uses the same three cases as traceIcon, and it reads getDisplayMetrics again on
        // each call.
        return if (data.index == 0) {
            if (data.acceptStatus == "已签收") {
                (8 * getDisplayMetrics().density).roundToInt()
            } else {
                (12 * getDisplayMetrics().density).roundToInt()
            }
        } else {
            (14 * getDisplayMetrics().density).roundToInt()
        }
    }

    /**
     * This uses the same three cases. At density 3, a first trace matching the literal gives 51;
     * at density 1.5, a non-matching first trace gives 13.5, which roundToInt makes 14.
     */
    fun lineOffset(data: ExpressDetailResponse.Trace): Int {
        return if (data.index == 0) {
            if (data.acceptStatus == "已签收") {
                (17 * getDisplayMetrics().density).roundToInt()
            } else {
                (9 * getDisplayMetrics().density).roundToInt()
            }
        } else {
            (5 * getDisplayMetrics().density).roundToInt()
        }
    }

    fun traceTextColor(data: ExpressDetailResponse.Trace): Int {
        // Only a first trace matching the literal gets C1; every other trace, including a
        // non-matching first one, gets C7.
        return if (data.index == 0 && data.acceptStatus == "已签收") {
            AppContext.context.resources.getColor(R.color.C1)
        } else {
            AppContext.context.resources.getColor(R.color.C7)
        }
    }

    // Date part before the first space without its first "-" field, e.g. "2018-08-09 10:20:30" gives "08-09"
    fun joinDashedPart(data: String): String {
        // reduceIndexed starts with the first field as acc and drops it at index 1. Each later
        // field is appended with a trailing dash, which is trimmed at the end. A date with no "-"
        // comes back whole.
        return data.split(" ")[0].split("-").reduceIndexed { index, acc, s ->
            if (index == 1) {
                "$s-"
            } else {
                "$acc$s-"
            }
        }.removeSuffix("-")
    }

    // First two ":" fields after the first space, e.g. "2018-08-09 10:20:30" gives "10:20"
    fun extractTime(data: String): String {
        // data must contain a space, or the [1] index throws. reduceRightIndexed starts with the
        // last field as acc, and index 1 replaces it, so that field is dropped. Earlier fields are
        // prefixed with ":", and the leading ":" is trimmed.
        return data.split(" ")[1].split(":").reduceRightIndexed { index, s, acc ->
            if (index == 1) {
                ":$s"
            } else {
                ":$s$acc"
            }
        }.removePrefix(":")
    }
}
