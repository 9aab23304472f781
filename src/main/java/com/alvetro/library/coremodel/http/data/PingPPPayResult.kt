/*
 * Wraps a code and a nullable Data, and the three checks compare data.status against fixed
 * lowercase strings.
 */
package com.alvetro.library.coremodel.http.data

import android.text.TextUtils
import java.io.Serializable

class PingPPPayResult : Serializable {
    var code: Int = 0
    var data: Data? = null

    inner class Data : Serializable {
        var xx: Boolean = false
        var status: String? = null
        var image: String? = null
        var content: String? = null
        var url: String? = null
        var button: String? = null
    }

    fun isNotPaid(): Boolean {
        // TextUtils.isEmpty covers a null data, a null status and an empty status, so all three
        // give false. For example, status "paid" makes isPaid true and the other two false, and
        // "Paid" matches none.
        return if (TextUtils.isEmpty(data?.status)) {
            false
        } else "notpaid" == data?.status
    }

    fun isPaid(): Boolean {
        return if (TextUtils.isEmpty(data?.status)) {
            false
        } else "paid" == data?.status
    }

    fun isPaying(): Boolean {
        return if (TextUtils.isEmpty(data?.status)) {
            false
        } else "paying" == data?.status
    }
}
