/*
 * A serializable purchase model whose fields mostly have private setters. Outside code can read
 * them, but only gifts and couponRecordId can be assigned directly.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class PurchaseInfo : Serializable {
    var itemId: String? = null
        private set
    var itemName: String? = null
        private set
    var amount: Int = 0
        private set
    var source: String? = null
        private set
    var gifts: List<Gift>? = null
    var discounts: ArrayList<Discount>? = null
        private set
    var oriAmount: Int = 0
        private set
    var couponRecordId: String? = null

    class Discount : Serializable {
        var ttl: String? = null
            private set
        var id: String? = null
            private set
        var amount: Int = 0
            private set
    }

    /**
     * Returns the first discount whose id equals "coupon". It returns null when discounts is null
     * or no entry matches.
     */
    fun getCouponInfo(): Discount? {
        return discounts?.filter {
            "coupon" == it.id
        }?.getOrNull(0)
    }
}
