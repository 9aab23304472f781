package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * /api/user/hasgmk: whether the account bought the companion course.
 */
class GmkInfoEntity : Serializable {
    var hasBuyGmk: Boolean? = null
    var glevel: String? = null
}
