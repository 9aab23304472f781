/*
 * Sends two order-failure analytics events through EventLogger, each with the message under "msg".
 * A null message is sent as an empty string, so the map never holds null.
 */
package app.order3

import app.analytics2.EventLogger
import java.util.LinkedHashMap

object OrderLogger {
    fun reportOrderInfoNull(msg: String?) {
        val map = LinkedHashMap<String, Any>()
        map["msg"] = msg ?: ""
        EventLogger.logEventWithParams("Order_Buy_Info_IsNull", map)
    }

    fun reportOrderNoBlank(msg: String?) {
        val map = LinkedHashMap<String, Any>()
        map["msg"] = msg ?: ""
        EventLogger.logEventWithParams("Order_No_Is_Null_Or_Blank", map)
    }
}
