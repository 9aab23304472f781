/*
 * Holds one recorded lifecycle event: activity name, state and creation time, plus optional launch
 * extras and data string, kept in private fields for Gson to serialize.
 */
package app.crash

import java.util.Date

class ActivityInfo(private val activityName: String, private val state: String) {
    fun setExtras(extras: Map<String, String>?) {
        this.extras = extras
    }

    fun setDataString(dataString: String?) {
        this.dataString = dataString
    }

    private val timestamp: Date = Date()
    private var extras: Map<String, String>? = null
    private var dataString: String? = null
}
