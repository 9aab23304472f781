/*
 * Times each OkHttp call phase by phase and reports the result. The factory gives every call its
 * own listener with a sequential id and a start time. OkHttp callbacks then stamp nanoTime into
 * per-phase start and end fields, capture the query-free URL, protocol and status code, and log
 * the elapsed time of each event. When the call ends or fails, report sends a millisecond timeline
 * to Analytics, and sends the raw nanosecond stamps plus a thread-local request id to
 * PerformanceReporter.
 */
package network

import android.text.TextUtils
import analytics.Analytics
import app.di.PerformanceReporter
import app.extensions.truncateText
import app.log.Logger
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.atomic.AtomicLong

/**
 * callId labels the log lines; startNs is the zero point for every elapsed time and for the call
 * duration.
 */
class HttpEventListener(private val callId: Long, private val startNs: Long) : EventListener() {
    private var dnsStartNs: Long = 0
    private var dnsEndNs: Long = 0
    private var secureStartNs: Long = 0
    private var secureEndNs: Long = 0
    private var connectStartNs: Long = 0
    private var connectEndNs: Long = 0
    // Only for the last protocol.
    private var protocol: Protocol? = null
    private var requestStartNs: Long = 0
    private var responseStartNs: Long = 0
    private var responseEndNs: Long = 0
    private var callEndNs: Long = 0

    private var url: String? = null
    private var error: Exception? = null
    private var fullUrl: String? = null
    /**
     * Stays -1 when no response headers arrive, for example when the call fails before a response.
     */
    private var statusCode = -1
    private var isNewConnection = true

    /**
     * Converts to whole milliseconds in two steps: 123,456,789 ns gives 12,345, then 123 ms. Zero
     * or negative gaps give 0, which covers a phase whose start was stamped but whose end is still
     * 0.
     */
    private fun toMillis(nanos: Long) =
        if (nanos <= 0) 0 else (nanos / 10000).toInt() / 100

    private fun recordEventLog(event: String) {
        val elapsedNs = System.nanoTime() - startNs
        // Pads the id to four digits, so call 7 logs as "0007 12ms dnsStart".
        Logger.debug("HttpEventListener", "%04d %sms %s",  callId, toMillis(elapsedNs), event)
    }

    private fun report() {
        // Runs from both callEnd and callFailed. The Analytics timeline goes first, then
        // reportApi, which consumes the thread-local id.
        reportTechNetTimeline()

        reportApi()
    }

    private fun reportApi() {
        // Reads the id on whichever thread delivers callEnd or callFailed, then removes it so the
        // next call on that thread does not inherit it. If nothing was set, null is reported.
        val currentId = getThreadLocal().get()
        getThreadLocal().remove()
        PerformanceReporter
            .reportApi(
                url,
                fullUrl,
                currentId,
                error,
                statusCode,
                isNewConnection,
                startNs,
                callEndNs,
                requestStartNs,
                responseEndNs,
                connectStartNs,
                connectEndNs,
                dnsStartNs,
                dnsEndNs,
                secureStartNs,
                secureEndNs
            )
    }

    private fun reportTechNetTimeline() {
        val props = HashMap<String, Any?>()

        props["url"] = url
        props["status"] = statusCode
        // Each phase is end minus start passed through toMillis, so a phase that never reached its
        // end stamp reports 0.
        props["dns"] = toMillis(dnsEndNs - dnsStartNs)
        props["tls"] = toMillis(secureEndNs - secureStartNs)
        props["connect"] = toMillis(connectEndNs - connectStartNs)
        props["protocol"] = formatValue(protocol)
        // "request" runs from the start of writing request headers to the start of the response
        // headers, so it covers the upload and the server wait.
        props["request"] = toMillis(responseStartNs - requestStartNs)
        props["response"] = toMillis(responseEndNs - responseStartNs)
        props["error"] = error
        props["duration"] = toMillis(callEndNs - startNs)

        Analytics.logEventWithProperties("Tech Net Timeline", props)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // fullUrl keeps the query string, unlike url. callFailed never sets it, so failed calls
        // report it as null.
        fullUrl = call.request().url.toString()
        callEndNs = System.nanoTime()
        report()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        callEndNs = System.nanoTime()
        // error carries the IOException into both reports; statusCode stays -1 unless headers had
        // already arrived.
        error = ioe
        recordEventLog("callFailed")
        report()
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        val originUrl = call.request().url.toUri()

        url = try {
            URI(originUrl.scheme, originUrl.authority, originUrl.path, null, originUrl.fragment) // remove query
                .toString()
        } catch (e: URISyntaxException) {
            Logger.error("HttpEventListener", "fail to parse uri[%s]", e, originUrl)
            // The fallback strips everything from the first "?" to the end of the string, fragment
            // included.
            originUrl.toString().replaceFirst("\\?.*\$".toRegex(), "")
        }

        Logger.debug("HttpEventListener", "request url[%s]", url)
        recordEventLog("callStart")
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectEndNs = System.nanoTime()

        Logger.debug("HttpEventListener", "connectEnd Protocol[%s]", protocol)
        recordEventLog("connectEnd")
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        val msg = ioe.message
        val msgSize = msg?.length ?: 0
        var realMsg = ioe.message

        // Messages over 3000 characters go through truncateText(3000). A "... more" marker is
        // appended when the result does not already contain "more".
        if (msgSize > 3000) {
            realMsg = ioe.message!!.truncateText(3000)
            if (!realMsg.contains("more")) {
                realMsg += "\n ... more"
            }
        }

        Logger.info("HttpEventListener", "connectFailed Protocol[%s]\n[%s]",  protocol, realMsg)
        recordEventLog("connectFailed")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStartNs = System.nanoTime()

        Logger.debug("HttpEventListener", "Proxy[%s]", proxy)
        recordEventLog("connectStart")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        this.protocol = connection.protocol()
        Logger.debug("HttpEventListener", "connectionAcquired Connection[%s]", connection)
        recordEventLog("connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        Logger.debug("HttpEventListener", "Connection[%s]", connection)
        recordEventLog("connectionReleased")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsEndNs = System.nanoTime()
        for (inetAddress in inetAddressList) {
            Logger.debug("HttpEventListener", "Internet address [%s]", inetAddress)
        }
        recordEventLog("dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStartNs = System.nanoTime()
        recordEventLog("dnsStart")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        Logger.debug("HttpEventListener", "byteCount[%d]", byteCount)
        recordEventLog("requestBodyEnd")
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        recordEventLog("requestBodyStart")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        recordEventLog("requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        requestStartNs = System.nanoTime()
        recordEventLog("requestHeadersStart")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // Set only when the response body finishes; if the body is never read, "response" in the
        // timeline reports 0.
        responseEndNs = System.nanoTime()
        Logger.debug("HttpEventListener", "byteCount[%d]", byteCount)
        recordEventLog("responseBodyEnd")
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        recordEventLog("responseBodyStart")
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        Logger.debug("HttpEventListener", "%d response[%d, %s]", callId, response.code, response)
        statusCode = response.code
        recordEventLog("responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        responseStartNs = System.nanoTime()
        recordEventLog("responseHeadersStart")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)

        secureEndNs = System.nanoTime()
        Logger.debug("HttpEventListener", "secureConnectEnd Handshake[%s]", handshake)
        recordEventLog("secureConnectEnd")
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)

        // Fires only when a TLS handshake begins, so a call with no handshake keeps
        // isNewConnection true.
        isNewConnection = false
        secureStartNs = System.nanoTime()
        recordEventLog("secureConnectStart")
    }

    companion object {
        fun formatValue(value: Any?) : String {
            // Null values and values whose text is empty both become "NA".
            return value?.toString()?.valueOrNA() ?: "NA"
        }

        fun String?.valueOrNA() : String {
            // The !! cannot throw, because TextUtils.isEmpty returns false only for a non-null,
            // non-empty string.
            return if (TextUtils.isEmpty(this)) "NA" else this!!
        }

        /**
         * Shared by every listener. Each thread sees its own value, and reportApi removes it after
         * reading.
         */
        private val requestIdHolder = ThreadLocal<String>()
        fun getThreadLocal(): ThreadLocal<String> {
            return requestIdHolder
        }

        private val FACTORY = object : Factory {
            // Ids start at 1, and getAndIncrement keeps them distinct when calls are created on
            // several threads at once.
            private val nextCallId = AtomicLong(1L)

            override fun create(call: Call): EventListener {
                val callId = nextCallId.getAndIncrement()
                // The start time is taken when the listener is created for the call, so all phase
                // offsets and the duration are measured from that moment.
                return HttpEventListener(callId, System.nanoTime())
            }
        }
    }
}
