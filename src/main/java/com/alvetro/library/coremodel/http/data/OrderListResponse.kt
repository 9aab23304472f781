package com.alvetro.library.coremodel.http.data

/**
 * 是否为 refunded（退款）状态，忽略大小写
 */
fun String.refunded(): Boolean {
    // Same check as isRefunded, written as a function instead of a property.
    return this.equals("refunded", true)
}

/**
 * 是否为 needAddress（需要填写收货地址）状态，忽略大小写
 */
val String.isNeedAddress: Boolean
    get() {
        return this.equals("needAddress", true)
    }

/**
 * Matches the status "redeem", ignoring case.
 */
val String.isRedeam: Boolean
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
