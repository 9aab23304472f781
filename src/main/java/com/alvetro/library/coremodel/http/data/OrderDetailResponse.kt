package com.alvetro.library.coremodel.http.data

/**
 * 是否为 refunded（退款）状态，忽略大小写
 */
val String.isRefunded: Boolean
    get() {
        // Ignores case, so "Refunded" and "REFUNDED" also match.
        return this.equals("refunded", true)
    }

/**
 * 是否为 withdraw 状态，忽略大小写
 */
val String.isWithDraw: Boolean
    get() {
        return this.equals("withdraw", true)
    }
