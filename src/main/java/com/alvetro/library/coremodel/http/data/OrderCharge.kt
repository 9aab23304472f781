/*
 * Models a payment charge record: ids, paid, refunded and reversed flags, integer amounts, times,
 * failure details and a nested credential. Unset fields default to null, false or 0. The
 * credential's Upacp part carries the strings tn and mode.
 */
package com.alvetro.library.coremodel.http.data

class OrderCharge {
    var id: String? = null
    /**
     * Backticks let this field use object, a Kotlin keyword, as its name; Credential does the
     * same.
     */
    var `object`: String? = null
    var livemode: Boolean = false
    var paid: Boolean = false
    var refunded: Boolean = false
    var reversed: Boolean = false
    var app: String? = null
    var channel: String? = null
    var order_no: String? = null
    var client_ip: String? = null
    var amount: Int = 0
    var amount_settle: Int = 0
    var currency: String? = null
    var subject: String? = null
    var body: String? = null
    var extra: Extra? = null
    /**
     * Fields typed Any? accept any value type, so readers must check or cast before use.
     */
    var time_paid: Any? = null
    var time_expire: Int = 0
    var time_settle: Any? = null
    var transaction_no: Any? = null
    var refunds: Refunds? = null
    var amount_refunded: Int = 0
    var failure_code: Any? = null
    var failure_msg: Any? = null
    var metadata: Metadata? = null
    var credential: Credential? = null
    var description: Any? = null
    var created: Int = 0

    /**
     * Extra, Refunds and Metadata declare no members, so no data can be read through them.
     */
    class Extra

    class Refunds

    class Metadata

    class Credential {
        var `object`: String? = null
        var upacp: Upacp? = null

        class Upacp {
            var tn: String? = null
            var mode: String? = null
        }
    }
}
