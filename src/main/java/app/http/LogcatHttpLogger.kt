/*
 * Collects HTTP log lines into one buffer per request and prints the whole exchange to logcat as a
 * single entry in debug mode, and also passes each line to the shared Logger when asked. A line
 * containing '--> GET' or '--> POST' starts a new buffer, and a line containing '<-- END HTTP'
 * prints it.
 */
package app.http

import android.util.Log

import com.alvetro.library.coremodel.http.interceptor.BaseHttpLogger
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.JsonFormatter

import nlog.Logger

class LogcatHttpLogger : BaseHttpLogger() {
    private val buffer = StringBuffer()
    private fun bufferLine(line: String) {
        var line = line

        if (line.contains("--> POST")) {
            buffer.setLength(0)  //新请求，清除buffer缓冲区
            buffer.append(" ")
            buffer.append("\r\n")
        }

        if (line.contains("--> GET")) {
            buffer.setLength(0)  //新请求，清除buffer缓冲区
            buffer.append(" ")
            buffer.append("\r\n")
        }

        // Lines that look like a JSON object or array, holding '{' and ending with '}' or holding
        // '[' and ending with ']', are pretty-printed first.
        if (line.contains("{") && line.endsWith("}") || line.contains("[") && line.endsWith("]")) {
            line = JsonFormatter.format(line)
        }

        buffer.append(line + "\n")
        if (line.contains("<-- END HTTP")) {  //响应结束，打印缓冲区
            Log.i("HttpLogger", buffer.toString())
        }
    }


    override fun log(message: String, toLog: Boolean) {
        super.log(message, toLog)

        if (AppConfig.isDebugMode()) {
            bufferLine(message)
        }

        if (toLog) {
            Logger.log("HttpLogger", message, 3)
        }
    }


}
