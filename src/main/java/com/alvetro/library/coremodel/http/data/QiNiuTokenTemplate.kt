/*
 * Holds a response code and nullable token data.
 */
package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName

class QiNiuTokenTemplate {
    var code: Int = 0
    var data: QiNiuTokenData? = null

    class QiNiuTokenData {
        /**
         * Gson fills tok from either JSON key "token" or "tok", so both response shapes populate
         * the same field.
         */
        @SerializedName(value = "token", alternate = ["tok"])
        var tok: String? = null
        var key: String? = null
        var bucket: String? = null
        var policy: String? = null
        var signature: String? = null
        var prefix: String? = null
    }
}
