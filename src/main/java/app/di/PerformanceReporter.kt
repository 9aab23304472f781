/*
 * Turns the outcome and timings of one HTTP call into a JSON record, logs it and passes it to
 * LogUploader. reportApi first logs every raw argument. It then swaps in ErrorCodeMapper's code
 * when an exception is given, reads a business code from the body, and attaches timing metrics
 * only for 2xx codes. The enabled flag gates the whole call.
 */
package app.di

import com.google.gson.JsonObject
import jlog.LogUploader
import log.Logger

object PerformanceReporter {
    var enabled: Boolean = true

    private const val FONT_FLAG = "PerformanceReport"

    /**
     * 解析业务 code。
     */
    private fun parseBusCode(url: String?, resp: String?): Int {
        // The body is expected as "hash:code", where hash must equal url.hashCode(). For a url
        // whose hash is 12345, "12345:3001" gives 3001, while "999:3001", "12345:x", a body
        // without exactly one colon, or a null body all give 0. A null or empty url gives -1. The
        // returns inside let leave parseBusCode itself.
        return if (url.isNullOrEmpty()) -1
        else resp?.split(":")?.let {
            if (it.size == 2) {
                return if (url.hashCode() == it[0].toIntOrNull()) {
                    it[1].toIntOrNull() ?: 0
                } else 0
            }
            return 0
        } ?: 0
    }

    fun reportApi(
        url: String?,
        callEndUrl: String?,
        busBody: String?,
        exception: Exception?,
        code: Int,
        reused: Boolean?,
        callStartNanos: Long,
        callEndNanos: Long,
        requestStartNanos: Long,
        responseEndNanos: Long,
        connectStartNanos: Long,
        connectEndNanos: Long,
        dnsStartNanos: Long,
        dnsEndNanos: Long,
        tlsStartNanos: Long,
        tlsEndNanos: Long
    ) {
        if (!enabled) return
        Logger.log(
            FONT_FLAG, "reportApi url:$url  callEndUrl:$callEndUrl" +
                    " busBody:$busBody" +
                    " exception:${exception?.toString()}" +
                    " code:$code" +
                    " reused:$reused" +
                    " callStartNanos:$callStartNanos" +
                    " callEndNanos:$callEndNanos" +
                    " requestStartNanos:$requestStartNanos" +
                    " responseEndNanos:$responseEndNanos" +
                    " connectStartNanos:$connectStartNanos" +
                    " connectEndNanos:$connectEndNanos" +
                    " dnsStartNanos:$dnsStartNanos" +
                    " dnsEndNanos:$dnsEndNanos" +
                    " tlsStartNanos:$tlsStartNanos" +
                    " tlsEndNanos:$tlsEndNanos "
        )
        // Each argument is an end-minus-start difference in nanoseconds. A zero or negative
        // difference gives 0.0, and 1,500,000,000 gives 1.5 seconds.
        val nanosToSeconds = { nanos: Long ->
            if (nanos <= 0) 0.0 else nanos / 1000000000.0
        }

        var code = code
        if (exception != null) {
            code = ErrorCodeMapper.toErrorCode(exception)
        }
        val busCode = parseBusCode(callEndUrl, busBody)
        val json = JsonObject().apply {
            addProperty("url", url)
            addProperty("code", code)
            addProperty("busCode", busCode)
            // Codes of 10000 and up are ErrorCodeMapper's range, so err records the exception
            // message, or null when there is none.
            if (code >= 10000) {
                addProperty("err", exception?.message)
            }
            // Integer division keeps 200 to 299, so 204 / 100 is 2. interval and LEI.fetch both
            // hold the whole-call duration, and redirect is always 0.
            if (code / 100 == 2) {
                val metrics = JsonObject()
                add("metrics", metrics.apply {
                    addProperty("interval", nanosToSeconds(callEndNanos - callStartNanos))
                    val lei = JsonObject()
                    add("LEI", lei.apply {
                        addProperty("fetch", nanosToSeconds(callEndNanos - callStartNanos))
                        addProperty("request", nanosToSeconds(responseEndNanos - requestStartNanos))
                        addProperty("connect", nanosToSeconds(connectEndNanos - connectStartNanos))
                        addProperty("dns", nanosToSeconds(dnsEndNanos - dnsStartNanos))
                        addProperty("tls", nanosToSeconds(tlsEndNanos - tlsStartNanos))
                        addProperty("reused", reused)
                    })
                    addProperty("redirect", 0)
                })
            }
        }
        Logger.log(FONT_FLAG, "reportApi log:${json}")
        LogUploader.upload(json.toString(), "reportToQiNiu() called", LogUploader.logType)
    }
}
