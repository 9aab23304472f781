/*
 * Defines an order detail record with nested gift, discount and additional-info types, plus two
 * case-insensitive status checks on String. The integer money fields in Meta and Discount are
 * divided by 100 when read. The channel getter replaces the raw value with a display label chosen
 * by its prefix.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * 是否为 refunded（退款）状态，忽略大小写
 */
val String.isRefunded: Boolean
    get() {
        // Case is ignored, so "Refunded" and "REFUNDED" both match; any other text is false.
        return this.equals("refunded", true)
    }

/**
 * 是否为 withdraw 状态，忽略大小写
 */
val String.isWithDraw: Boolean
    get() {
        return this.equals("withdraw", true)
    }

class OrderDetailResponse : Serializable {
    class Gift : Serializable {
        var ttl: String = ""
        var image: String =""
        var id: String =""
        var status: String =""
        var itemId: String =""
        var oid: String =""
    }

    var additional: Additional? = null
    /**
     * 应付金额
     */
    var amount: Double = 0.0
    var gifts: List<Gift>? = null

    class Meta : Serializable {
        var discounts: List<Discount>? = null
        /**
         * Integer division on every read, so a stored 1999 reads as 19 and the remainder is
         * dropped.
         */
        var oriAmount: Int = 0
            get() = field / 100
    }

    class Discount : Serializable {
        var id: String? = null
        var ttl: String = ""
        // 折扣金额
        var amount: Int = 0
            get() = field / 100
    }

    var meta: Meta? = null
    var ttl: String = ""
    var pts: String = ""
    var rts: String = ""
    var image: String = ""
    var channel: String = ""
        get() {
            return when {
                field.startsWith("alipay") -> "支付宝"
                field.startsWith("wx") -> "微信支付"
                field.startsWith("iap") -> "App Store支付"
                else -> ""
            }
        }
    var oid: String = ""
    var status: String = ""
    var itemId: String = ""
    var note: String = ""

    class Additional : Serializable {
        var ttl: String? = null
        var content: String? = null
    }
}
