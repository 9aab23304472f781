/*
 * Holds the purchase detail page data in mutable, nullable fields and turns it into lists of
 * BindingItem rows for display. getDetailInfoList builds the main page: an optional banner, an
 * optional SGU page item, then one row per detail image. getSguList builds the SGU list between
 * two placeholder banner rows. SguInfo gives the bound items formatted prices, a feature
 * visibility and a countdown.
 */
package com.alvetro.library.purchase.operation.bean

import android.view.View
import com.alvetro.library.coremodel.base.BindingItem
import app.order.formatPrice
import purchase.detail.BannerItem
import purchase.detail.DetailImageItem
import purchase.detail.PageItem
import purchase.detail.SguBannerItem
import purchase.detail.SguCardItem
import purchase.detail.SguDescItem
import purchase.detail.SguTitleItem

import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.absoluteValue

class PurchaseDetailPageEntity : Serializable {
    var spuId: String? = null
    var pageTitle: String? = null
    var detailImage: List<DetailImage>? = null
    var headImages: List<HeadImage>? = null
    var sguInfoList: List<SguInfo>? = null
    var popup: String? = null
    /**
     * Null and empty lists add nothing, so a page with no head images and no SGU entries starts
     * straight with its detail images; the order is always banner, page item, then images.
     */
    fun getDetailInfoList(): List<BindingItem<*>> {
        val list = ArrayList<BindingItem<*>>()
        headImages?.let {
            if (it.isNotEmpty()) {
                list += BannerItem(this)
            }
        }
        sguInfoList?.let {
            if (it.isNotEmpty()) {
                list += PageItem(this)
            }
        }
        detailImage?.forEach {
            list += DetailImageItem(it)
        }
        return list
    }

    /**
     * One entry yields a single desc row. More entries yield a title row each, with a card
     * placeholder between neighbours, so 3 entries give banner, title, card, title, card, title,
     * banner (7 rows). A null or empty list gives just the two banners.
     */
    fun getSguList(): List<BindingItem<*>> {
        val list = ArrayList<BindingItem<*>>()
        val size = sguInfoList?.size
        list += SguBannerItem(SguInfo())
        sguInfoList?.forEachIndexed { i, info ->
            when (sguInfoList?.size) {
                0 -> {

                }
                1 -> list += SguDescItem(info)
                else -> {
                    list += SguTitleItem(info)
                    // separator between entries, not after the last one
                    if (i + 1 < sguInfoList!!.size) {
                        list += SguCardItem(SguInfo())
                    }
                }
            }
        }
        list += SguBannerItem(SguInfo())
        return list
    }

    class HeadImage : Serializable {
        var image: String? = null
        var url: String? = null
    }

    companion object {
        const val TYPE_SCALE_IMG = 0
        const val TYPE_BANNER = 1
        const val TYPE_SGU = 3
        const val SGU_SINGLE = 1
        const val SGU_MULTI = 2
        const val SGU_DECORATION = 3
        const val SGU_HEAD_FOOT = 4
    }

    class SguInfo : Serializable {
        var itemId: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var finalPrice: BigDecimal? = null
        var couponPrice: BigDecimal? = null
        var couponTitle: String? = null
        var couponType: String? = null
        var couponEndTime: Long? = null
        var description: String? = null
        var sellStatus: Boolean? = null
        var statusDesc: String? = null
        var feature: String? = null
        var selected: Boolean = false
        /**
         * The one-argument call resolves to the imported top-level formatPrice, not to this
         * member; a null price shows as "0".
         */
        fun formatPrice(): String {
            return price?.let { p ->
                formatPrice(p.toDouble())
            } ?: "0"
        }

        /**
         * INVISIBLE rather than GONE keeps the feature's layout space reserved when the feature is
         * null or empty.
         */
        fun getItemFeatureVisibility(): Int {
            return feature?.let {
                if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
            } ?: View.INVISIBLE
        }

        /**
         * Absolute milliseconds between now and couponEndTime: an end 5000 ms ahead gives 5000, as
         * does one 5000 ms ago; no end time gives 0.
         */
        fun realCountDownTime(): Long? {
            return couponEndTime?.let {
                (System.currentTimeMillis() - it).absoluteValue
            } ?: 0
        }

        fun realPaidPrice(): String {
            return finalPrice?.let { p ->
                formatPrice(p.toDouble())
            } ?: "0"
        }
    }


    /**
     * Two entries share status false, so status alone cannot tell NOTFORSALE from OUTOFSTOCK; only
     * desc differs.
     */
    enum class sellStatus(val status: Boolean, val desc: String) {
        FORSALE(true, "立即购买"),
        NOTFORSALE(false, "不可购买"),
        OUTOFSTOCK(false, "已售罄")
    }

    class DetailImage : Serializable {
        var image: String? = null
        var imageLength: Int? = null
        var imageWidth: Int? = null
    }
}
