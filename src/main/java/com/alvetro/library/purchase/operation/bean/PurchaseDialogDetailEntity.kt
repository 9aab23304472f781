/*
 * Holds the purchase dialog data; each getter divides its price by 100, with null treated as 0.0,
 * so a price of 1999 gives 19.99 and a missing couponPrice gives 0.0.
 */
package com.alvetro.library.purchase.operation.bean

import java.io.Serializable
import java.math.BigDecimal

class PurchaseDialogDetailEntity : Serializable {
    var name: String? = null
    var purchaseStepUrl: String? = null
    var price: BigDecimal? = null
    var finalPrice: BigDecimal? = null
    var couponPrice: BigDecimal? = null
    var couponTitle: String? = null
    var physical: Boolean? = null
    var addressUrl: String? = null

    fun getPriceString(): Double {
        val raw = price?.toDouble() ?: 0.0
        return raw / 100
    }

    fun getFinalPriceString(): Double {
        val raw = finalPrice?.toDouble() ?: 0.0
        return raw / 100
    }

    fun getCouponPriceString(): Double {
        val raw = couponPrice?.toDouble() ?: 0.0
        return raw / 100
    }


}
