/*
 * Defines an order list payload: a nullable list of items, each holding amount, type and status
 * strings. It also adds case-insensitive checks that compare any String with a fixed status word.
 * `refunded()` does, as a function, the same test that the `isRefunded` property does in the same
 * package.
 */
package com.alvetro.library.coremodel.http.data

/**
 * 是否为 refunded（退款）状态，忽略大小写
 */
fun String.refunded(): Boolean {
    return this.equals("refunded", true)
}

/**
 * 是否为 needAddress（需要填写收货地址）状态，忽略大小写
 */
val String.isNeedAddress: Boolean
    get() {
        // Exact match apart from case: "needaddress" matches, "needAddressX" does not.
        return this.equals("needAddress", true)
    }

val String.isRedeem: Boolean
    get() {
        return this.equals("redeem", true)
    }

val String.isPaid: Boolean
    get() {
        return this.equals("paid", true)
    }

val String.isOrder: Boolean
    get() {
        return this.equals("order", true)
    }

class OrderListResponse:java.io.Serializable {

    /**
     * Stays null when the payload has no list, so callers must handle null as well as an empty
     * list.
     */
    var orderList: List<OrderListItem>?=null

    class OrderListItem :java.io.Serializable {
        var hasGift:Boolean=false
        var id:String?=null
        var amount:Double=0.0
        var ttl:String=""
        var image:String=""
        var type:String=""
        var giftStatus:String =""
        var orderStatus:String=""
        var itemId:String=""
    }
}
