package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * A gift of an order (/api/order/gifts, purchase info), shown by GiftItemBinding.
 */
class Gift : Serializable {
    var ttl: String? = null
    var desc: String? = null
    var image: String? = null
}
