package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * /api/order/logistics/detail: the carrier, tracking number and the trace lines of an order's
 * delivery (newest first).
 */
class ExpressDetailResponse : Serializable {
    var company: String? = null
    var trackingNumber: String? = null
    var itemId: String? = null
    var logisticsTips: String? = null
    var traces: MutableList<Trace>? = null

    class Trace : Serializable {
        var acceptStation: String? = null
        var acceptTime: String? = null
        var acceptStatus: String? = null
        /**
         * The row index in the list, set by ExpressTraceAdapter (not sent by the server).
         */
        var index: Int = 0
    }
}
