/*
 * Times each OkHttp call phase and reports one network metric per call. Every event is forwarded
 * first to an optional delegate listener, and then its timestamp is stored in a field. Response
 * status, failures and connection facts are also stored in fields. When callEnd or callFailed
 * fires, report() filters out some calls. For the rest, it builds nested JSON on an IO coroutine
 * and hands it to MetricManager with host and path filters. Each listener instance belongs to one
 * call, so its fields hold that call's state from callStart to the end.
 */
package app.device3

import android.text.TextUtils
import app.log.Logger
import app.metric.MetricManager
import app.timesync.TimeSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

/**
 * delegate receives every event before this listener records its own state, and it may be null.
 * callId only labels debug logs, and startNanos is the baseline until callStart replaces it.
 */
class MetricHttpEventListener(
    private val delegate: EventListener?,
    private val callId: Long,
    startNanos: Long
) : EventListener() {

    companion object {
        @JvmStatic
        fun wrap(factory: EventListener.Factory?): EventListener.Factory {
            return CountingFactory(factory)
        }

        class CountingFactory(private val factory: EventListener.Factory?) :
            EventListener.Factory {
            /**
             * Starts at 1 and uses getAndIncrement, so the first three calls get ids 1, 2 and 3,
             * even when called from several threads.
             */
            private val idCounter = AtomicLong(1L)
            override fun create(call: Call): EventListener {
                val id = idCounter.getAndIncrement()
                var delegate: EventListener? = null
                if (factory != null) {
                    delegate = factory.create(call)
                }
                // If the wrapped factory already produces a MetricHttpEventListener, it is
                // returned unchanged rather than wrapped again, so a call is never timed twice.
                // That listener keeps its own id, and the id drawn above is skipped.
                if (delegate !is MetricHttpEventListener) {
                    return MetricHttpEventListener(delegate, id, System.nanoTime())
                } else {
                    return delegate
                }
            }
        }
    }
    /**
     * Creation time at first, and reset by callStart. All elapsed log stamps and the fetch and
     * interval metrics are measured from it.
     */
    private var startNanos = 0L

    /**
     * Each timestamp stays 0 until its event fires. A phase that never happens, such as DNS on a
     * pooled connection, gives a zero or negative difference, which the converters report as 0.0.
     */
    private var dnsStartNanos = 0L
    private var dnsEndNanos = 0L
    private var secureConnectStartNanos = 0L
    private var secureConnectEndNanos = 0L

    private var connectStartNanos = 0L
    private var connectEndNanos = 0L
    private var requestHeadersStartNanos = 0L
    private var responseHeadersStartNanos = 0L
    private var responseBodyEndNanos = 0L
    private var callEndNanos = 0L

    /**
     * Stays -1 when no response or cache event arrived, so a call that fails before headers
     * reports code -1.
     */
    private var statusCode = -1
    private var statusMessage: String? = null

    private var bodyLength: Long = 0
    private var mimeType: String? = null
    private var redirect = false
    private var protocol: Protocol? = null
    private var method: String? = null
    private var timeoutNanos: Long = 0
    private var host: String? = null
    private var path: String? = null
    private var url: String? = null
    private var fullUrl: String? = null
    /**
     * Starts true and is only cleared by connectStart or secureConnectStart. A call served by a
     * pooled connection fires neither, so it reports reused as true.
     */
    private var reused = true
    private var usesProxy = false
    /**
     * Set by any request, response, connect or call failure, and never cleared. A call that
     * recovers after connectFailed on one route still reports that exception in msg and desc.
     */
    private var failure: Exception? = null

    init {
        this.startNanos = startNanos
    }

    private fun nanosToSeconds(nanos: Long): Double {
        // Whole nanoseconds to fractional seconds, for example 10_000_000_000 gives 10.0. Zero or
        // negative input gives 0.0.
        return if (nanos <= 0) 0.0 else nanos / 1_000_000_000.0
    }

    private fun getMillsWith2NumbersAfterPoint(nanos: Long): Double {
        // Dividing by 10000 gives hundredths of a millisecond, which toInt truncates before
        // dividing by 100. For example, 12_345_678 ns gives 1234.5678, then 1234, then 12.34 ms.
        return if (nanos <= 0) 0.0 else (nanos / 10000.0).toInt() / 100.0
    }

    private fun stackTraceToString(e: Throwable?): String {
        if (e == null) {
            return "NA"
        }
        // Returns "NA" when there is no trace as well as when e itself is null.
        var stackTraces: Array<StackTraceElement>? = e.stackTrace ?: return "NA"
        val stringBuilder = StringBuilder()
        // Keeps at most the top three frames, joined with no separator. An empty trace yields an
        // empty string.
        val size = min(3, stackTraces!!.size)
        for (i in 0 until size) {
            stringBuilder.append(stackTraces[i])
        }
        return stringBuilder.toString()
    }

    private fun mapErrorMessage(statusCode: Int, msg: String?, failure: Exception?): String? {
        // Any 2xx or 3xx status passes the message through unchanged, even when a failure
        // exception was recorded.
        if (statusCode in 200..399) {
            return msg
        }
        // With no text to classify, the exception's toString (class name plus message) is used.
        // "NA" is used only when there is no failure either.
        if (msg.isNullOrEmpty()) {
            if (failure != null) {
                return failure.toString()
            }
            return "NA"
        } else if (msg.contains("Failed to connect to") ||
            msg.contains("failed to connect to")
        ) {
            return "Failed to connect to server"
        } else if (msg.contains("Unable to resolve host")) {
            return "Unable to resolve host"
        } else if (msg.contains("unexpected end of stream on")) {
            return "Unexpected end of stream"
        } else if (msg.startsWith("Hostname") && msg.contains("not verified")) {
            return "Hostname not verified"
        } else if (msg.contains("SSL handshake aborted")) {
            return "SSL handshake aborted"
        } else if (msg.contains("Unacceptable certificate")) {
            return "Unacceptable certificate"
        } else if (msg.contains("I/O error during system call")) {
            return "IO error during system call"
        } else if (msg.contains("Failure in SSL library")) {
            return "Failure in SSL library"
        } else if (msg.contains("No such file or directory")) {
            return "No such file or directory"
        } else if (msg.contains("MesaLinkSSL_connect failed")) {
            return "MesaLinkSSL_connect failed"
        } else if (msg.contains("bytes but received")) {
            return "Unexpected bytes were received"
        } else if (msg.contains("Too many follow-up requests")) {
            return "Too many follow-up requests"
        }
        return msg
    }

    private fun recordEventLog(event: String) {
        // Elapsed time since startNanos, logged as a zero-padded id. For example, call 7 at
        // 12_345_678 ns logs "0007 12.34ms callEnd".
        val stamp = System.nanoTime() - startNanos
        Logger.debug(
            "HttpEventListener",
            "%04d %sms %s",
            callId,
            getMillsWith2NumbersAfterPoint(stamp),
            event
        )
    }

    private fun report(from: String) {
        // A 101 Switching Protocols response is a protocol upgrade such as a WebSocket handshake,
        // so it is not reported.
        if (statusCode == 101 && "Switching Protocols" == statusMessage) {
            return
        } else if (host != null && host!!.startsWith("192.168")) {
            return
        } else if (DeviceReporter.isBlacklisted(url)) {
            return
        } else if (NetworkMonitorConfig.isMonitoringEnabled()) {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    reportMetrics(from)
                }
            }
            return
        }
    }

    /**
     * Builds four JSON objects, each in its own try, so a JSONException in one part is printed and
     * leaves the other parts as far as they got. Then it logs them under "network".
     */
    private fun reportMetrics(from: String) {
        val request = JSONObject()
        try {
            request.put("method", method)
            request.put("timeout", nanosToSeconds(timeoutNanos))
            request.put("url", url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val metric = JSONObject()
        try {
            // Unlike the other metric values, this is the raw responseHeadersStartNanos timestamp,
            // not a difference from another one.
            metric.put("response_start", getMillsWith2NumbersAfterPoint(responseHeadersStartNanos))
            metric.put("proxy", usesProxy)
            // Time from starting to write request headers to starting to read response headers.
            // This covers server think time plus any request body upload.
            metric.put(
                "request",
                getMillsWith2NumbersAfterPoint(responseHeadersStartNanos - requestHeadersStartNanos)
            )
            metric.put(
                "fetch",
                getMillsWith2NumbersAfterPoint(callEndNanos - startNanos)
            )
            metric.put(
                "dns",
                getMillsWith2NumbersAfterPoint(dnsEndNanos - dnsStartNanos)
            )
            metric.put(
                "tls",
                getMillsWith2NumbersAfterPoint(secureConnectEndNanos - secureConnectStartNanos)
            )
            metric.put(
                "connect",
                getMillsWith2NumbersAfterPoint(connectEndNanos - connectStartNanos)
            )
            metric.put("reused", reused)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val response = JSONObject()
        try {
            // A missing status message becomes "", so desc is never null on the success path.
            var statusMessage: String? = statusMessage
            if (statusMessage == null) {
                statusMessage = ""
            }
            if (failure != null) {
                // A failure with an empty message falls back to the status message for msg. If
                // that is empty too, desc falls back to the top three stack frames.
                var message = failure!!.message
                if (TextUtils.isEmpty(message)) message = statusMessage
                response.put("msg", mapErrorMessage(statusCode, message, failure))
                if (TextUtils.isEmpty(message)) {
                    message = statusMessage
                }
                response.put("desc", if (TextUtils.isEmpty(message)) stackTraceToString(failure) else message)
            } else {
                // Without a failure, a status of 404 with message "Not Found" matches no pattern,
                // so msg and desc are both "Not Found".
                response.put("msg", mapErrorMessage(statusCode, statusMessage, null))
                response.put("desc", statusMessage)
            }
            response.put("code", statusCode)
            response.put("mime", mimeType)
            response.put("length", bodyLength)
            response.put("from", from)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val base = JSONObject()
        try {
            base.put("is_redirect", redirect)
            base.put("metric", metric)
            base.put("request", request)
            base.put("response", response)
            // interval uses the same callEnd minus start difference as the fetch metric.
            base.put("interval", getMillsWith2NumbersAfterPoint(callEndNanos - startNanos))
            // startNanos is a System.nanoTime value, a monotonic clock rather than wall time,
            // converted with the same millisecond formatting.
            base.put("start_date", getMillsWith2NumbersAfterPoint(startNanos))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val filter = mutableMapOf<String, Any>().apply {
            // Missing host or path is sent as "NA" so that the filter map only holds non-null
            // values.
            this["path"] = if (path == null) "NA" else path!!
            this["host"] = if (host == null) "NA" else host!!
        }
        MetricManager.logMetric("network", base, filter)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        delegate?.requestHeadersStart(call)
        requestHeadersStartNanos = System.nanoTime()
        recordEventLog("requestHeadersStart")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        delegate?.requestHeadersEnd(call, request)
        recordEventLog("requestHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        delegate?.responseHeadersStart(call)
        responseHeadersStartNanos = System.nanoTime()
        recordEventLog("responseHeadersStart")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        delegate?.responseHeadersEnd(call, response)
        Logger.debug("HttpEventListener", "%d response[%d, %s]", callId, response.code, response)
        // Each response's Date header is passed to TimeSync before the status fields are stored.
        TimeSync.setServerTime(response.header("Date"))
        mimeType = response.header("Content-Type")
        statusCode = response.code
        statusMessage = response.message
        // Later responses in the same call, such as after a redirect, overwrite these fields, so
        // the last response seen is reported.
        redirect = response.isRedirect
        recordEventLog("responseHeadersEnd")
    }

    override fun cacheConditionalHit(call: Call, cachedResponse: Response) {
        super.cacheConditionalHit(call, cachedResponse)
        delegate?.cacheConditionalHit(call, cachedResponse)
        // A cache event can supply the reported status in place of responseHeadersEnd. The same
        // three fields are filled from the cached response.
        statusCode = cachedResponse.code
        statusMessage = cachedResponse.message
        redirect = cachedResponse.isRedirect
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        failure = ioe
        delegate?.responseFailed(call, ioe)
    }

    override fun satisfactionFailure(call: Call, response: Response) {
        super.satisfactionFailure(call, response)
        delegate?.satisfactionFailure(call, response)
        // The status is taken from the response that could not satisfy the request.
        statusCode = response.code
        statusMessage = response.message
        redirect = response.isRedirect
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        delegate?.requestBodyStart(call)
        recordEventLog("requestBodyStart")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        delegate?.requestBodyEnd(call, byteCount)
        Logger.debug("HttpEventListener", "byteCount[%d]", byteCount)
        recordEventLog("requestBodyEnd")
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        failure = ioe
        delegate?.requestFailed(call, ioe)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        delegate?.responseBodyStart(call)
        recordEventLog("responseBodyStart")
    }

    override fun cacheHit(call: Call, response: Response) {
        super.cacheHit(call, response)
        delegate?.cacheHit(call, response)
        statusCode = response.code
        statusMessage = response.message
        redirect = response.isRedirect
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        delegate?.responseBodyEnd(call, byteCount)
        responseBodyEndNanos = System.nanoTime()
        // The last response body's byte count is kept, and bodyLength stays 0 if no body was read.
        bodyLength = byteCount
        Logger.debug("HttpEventListener", "byteCount[%d]", byteCount)
        recordEventLog("responseBodyEnd")
    }

    override fun cacheMiss(call: Call) {
        super.cacheMiss(call)
        delegate?.cacheMiss(call)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        delegate?.dnsEnd(call, domainName, inetAddressList)
        dnsEndNanos = System.nanoTime()
        for (address in inetAddressList) {
            Logger.debug("HttpEventListener", "Internet address [%s]", address)
        }
        recordEventLog("dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        delegate?.dnsStart(call, domainName)
        dnsStartNanos = System.nanoTime()
        recordEventLog("dnsStart")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        delegate?.secureConnectEnd(call, handshake)
        secureConnectEndNanos = System.nanoTime()
        Logger.debug("HttpEventListener", "secureConnectEnd Handshake[%s]", handshake)
        recordEventLog("secureConnectEnd")
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        delegate?.secureConnectStart(call)
        // reused is true by default and is cleared when a new connection or a TLS handshake starts.
        reused = false
        secureConnectStartNanos = System.nanoTime()
        recordEventLog("secureConnectStart")
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxySelected: List<Proxy>) {
        super.proxySelectEnd(call, url, proxySelected)
        delegate?.proxySelectEnd(call, url, proxySelected)
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        delegate?.proxySelectStart(call, url)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectEndNanos = System.nanoTime()
        Logger.debug("HttpEventListener", "connectEnd Protocol[%s]", protocol)
        recordEventLog("connectEnd")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        delegate?.connectStart(call, inetSocketAddress, proxy)
        connectStartNanos = System.nanoTime()
        // A new socket connection means the call did not reuse a pooled one.
        reused = false
        // Any HTTP or SOCKS proxy type counts as a proxy, and only DIRECT does not.
        usesProxy = proxy.type() != Proxy.Type.DIRECT

        Logger.debug("HttpEventListener", "Proxy[%s]", proxy)
        recordEventLog("connectStart")
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // OkHttp may still try another route after this, so the call can end in callEnd with
        // failure still set.
        failure = ioe
        Logger.error("HttpEventListener", "connectFailed Protocol[%s]", ioe, protocol)
        recordEventLog("connectFailed")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        delegate?.connectionAcquired(call, connection)
        // Stored but not added to the report.
        protocol = connection.protocol()

        Logger.debug("HttpEventListener", "connectionAcquired Connection[%s]", connection)
        recordEventLog("connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        delegate?.connectionReleased(call, connection)

        Logger.debug("HttpEventListener", "Connection[%s]", connection)
        recordEventLog("connectionReleased")
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // Resets the baseline before the delegate runs, so timings start here rather than when the
        // listener was created.
        startNanos = System.nanoTime()
        delegate?.callStart(call)
        val request = call.request()
        val uri = request.url.uri()
        method = request.method
        // The call's overall timeout in nanoseconds, where 0 means no timeout and is reported as
        // 0.0 seconds.
        timeoutNanos = call.timeout().timeoutNanos()
        try {
            // host and path are assigned before the URI is rebuilt, so they keep their values even
            // if the rebuild throws.
            this.host = uri.host
            this.path = uri.path
            this.url = URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
        } catch (e: URISyntaxException) {
            Logger.error("HttpEventListener", "fail to parse uri[%s]", e, uri)
            // drop the query string
            this.url = Regex("\\?.*$").replaceFirst(uri.toString(), "")
        }
        Logger.debug("HttpEventListener", "request url[%s]", url)
        recordEventLog("callStart")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        delegate?.callFailed(call, ioe)
        callEndNanos = System.nanoTime()
        failure = ioe
        recordEventLog("callFailed")
        // Ending time and the failure are set before report() reads them.
        report("callFailed")
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        delegate?.callEnd(call)
        this.fullUrl = call.request().url.toString()
        callEndNanos = System.nanoTime()
        // A call either ends or fails, and each path reports once with its own "from" label.
        report("callEnd")
    }

    override fun canceled(call: Call) {
        // Cancellation is only forwarded and does not report here.
        super.canceled(call)
        delegate?.canceled(call)
    }
}
