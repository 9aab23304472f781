package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * The shipping address of the user (/api/user/address) and of an order (PUT /api/order/address,
 * with oid).
 */
class UserAddressResponse : Serializable {
    var name: String = ""
    var phone: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var detail: String = ""
    var oid: String = ""

    /** The whole address on one line: region, then the street detail. */
    val detailDisplay: String
        get() = province + city + district + detail
}
