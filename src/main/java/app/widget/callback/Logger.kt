package app.widget.callback

interface Logger {
    fun logMessage(msg: String)
    fun logEvent(event: String, value: Int, msg: String)
    fun logPair(data: String, msg: String)
}
