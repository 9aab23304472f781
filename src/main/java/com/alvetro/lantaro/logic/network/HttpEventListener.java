/*
 * Records, for one OkHttp call, the System.nanoTime stamp of each phase (DNS, connect, TLS,
 * request, response) as OkHttp fires its EventListener callbacks, and writes a timed debug trace
 * line for most of them. The call ends in callEnd or callFailed, and either one calls report().
 * report() sends a millisecond timeline map to Analytics and the raw stamps to ApiMonitor. FACTORY
 * creates one listener per call, so the fields describe a single call. eventThreadLocal is the
 * only state shared across calls; report() reads it once and then clears it.
 */
package com.alvetro.lantaro.logic.network;

import android.text.TextUtils;

import analytics.Analytics;
import app.log.Logger;
import app.timesync.TimeSync;
import monitor.ApiMonitor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener {

    private static final String TAG = "HttpEventListener";

    /**
     * Sequence number from FACTORY, shown zero-padded in every trace line so lines from concurrent
     * calls can be told apart.
     */
    private final long callId;
    /**
     * Baseline for every elapsed time in the trace and for the reported duration; it is taken when
     * the factory builds the listener, just before callStart fires.
     */
    private final long callStartNanos;
    /**
     * Query-stripped URL set in callStart; callEndUrl, set only in callEnd, keeps the full URL and
     * stays null when the call fails.
     */
    private String url;
    private String callEndUrl;
    private Exception exception;

    /**
     * Each stamp stays 0 until its event fires; on a pooled connection DNS, connect and TLS never
     * fire, so those durations come out as 0, and a phase that started but never ended gives a
     * negative difference that is also reported as 0.
     */
    private long dnsStartNanos = 0L;
    private long dnsEndNanos = 0L;
    private long tlsStartNanos = 0L;
    private long tlsEndNanos = 0L;
    private long connectStartNanos = 0L;
    private long connectEndNanos = 0L;
    private long requestStartNanos = 0L;
    private long responseStartNanos = 0L;
    private long responseEndNanos = 0L;
    private long callEndNanos = 0L;

    /**
     * Stays -1 if the call fails before any response headers arrive.
     */
    private int status = -1;
    private Protocol protocol;
    /**
     * Starts true and is cleared only by secureConnectStart, so a call that never begins a TLS
     * handshake reports as reused.
     */
    private boolean reused = true;

    public HttpEventListener(long callId, long callStartNanos) {
        this.callId = callId;
        this.callStartNanos = callStartNanos;
    }

    public static final Factory FACTORY = new Factory() {
        // AtomicLong gives concurrent create() calls distinct ids, starting at 1.
        final AtomicLong nextCallId = new AtomicLong(1L);

        @Override
        public EventListener create(Call call) {
            long callId = nextCallId.getAndIncrement();
            return new HttpEventListener(callId, System.nanoTime());
        }
    };

    private void recordEventLog(String name) {
        long nowNanos = System.nanoTime();
        long elapsed = nowNanos - callStartNanos;
        // Example: id 7 at 12,345,678 ns after start logs "0007 12.34ms callStart".
        Logger.debug(TAG, "%04d %sms %s", callId, getMillsWith2NumbersAfterPoint(elapsed), name);
    }

    // Converts nanoseconds to milliseconds, truncated to two decimal places.
    private double getMillsWith2NumbersAfterPoint(long nanos) {
        if (nanos <= 0) {
            return 0;
        }
        // Example: 12,345,678 ns / 10000 = 1234.5678, cast to 1234, / 100 = 12.34 ms.
        return (int) (nanos / 10000d) / 100d;
    }

    /**
     * Runs once per call, from callEnd or callFailed, after callEndNanos is set.
     */
    private void report() {
        reportTechNetTimeline();
        reportApi();
    }

    public static String convertEmpty(Object src) {
        if (src == null) {
            return "NA";
        }
        // Goes through the String overload, so an object whose toString() is empty also yields
        // "NA"; a null protocol (no connection acquired) reports "NA".
        return convertEmpty(src.toString());
    }

    public static String convertEmpty(String src) {
        if (TextUtils.isEmpty(src)) {
            return "NA";
        }
        return src;
    }

    /**
     * A value set on the thread that later delivers callEnd/callFailed is attached to that call's
     * ApiMonitor report as its source event.
     */
    public static final ThreadLocal<String> eventThreadLocal = new ThreadLocal();

    private void reportApi() {
        String sourceEvent = eventThreadLocal.get();
        // Cleared right after reading so a later call reported on the same thread does not inherit
        // the value.
        eventThreadLocal.remove();
        // ApiMonitor receives raw nanosecond stamps, including zeros for phases that never ran,
        // rather than the rounded milliseconds sent to Analytics.
        ApiMonitor.instance.reportCall(url, callEndUrl, sourceEvent, exception, status, reused, callStartNanos, callEndNanos, requestStartNanos,
                responseEndNanos, connectStartNanos, connectEndNanos, dnsStartNanos, dnsEndNanos, tlsStartNanos,
                tlsEndNanos);
    }

    private void reportTechNetTimeline() {
        Map<String, Object> paras = new HashMap<>();
        paras.put("url", url);
        paras.put("status", status);
        paras.put("dns", getMillsWith2NumbersAfterPoint(dnsEndNanos - dnsStartNanos));
        paras.put("tls", getMillsWith2NumbersAfterPoint(tlsEndNanos - tlsStartNanos));
        paras.put("connect", getMillsWith2NumbersAfterPoint(connectEndNanos - connectStartNanos));
        paras.put("protocol", convertEmpty(protocol));
        // The request span runs from the start of request headers to the start of response
        // headers, so it covers the body upload and the server's wait time.
        paras.put("request", getMillsWith2NumbersAfterPoint(responseStartNanos - requestStartNanos));
        paras.put("response", getMillsWith2NumbersAfterPoint(responseEndNanos - responseStartNanos));
        paras.put("error", exception);
        paras.put("duration", getMillsWith2NumbersAfterPoint(callEndNanos - callStartNanos));
        Analytics.instance.logInternalEvent("tech_net_timeline", paras);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Kept separate from url because it still carries the query string.
        callEndUrl = call.request().url().toString();
        callEndNanos = System.nanoTime();
        report();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        callEndNanos = System.nanoTime();
        // This is the only place exception is set, so a successful call reports a null error.
        this.exception = ioe;
        recordEventLog("callFailed");
        report();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        HttpUrl u = call.request().url();
        URI uri = u.uri();
        try {
            // Drop the query part of the url
            uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            url = uri.toString();
        } catch (URISyntaxException e) {
            Logger.error(TAG, "fail to parse uri[%s]", e, uri);
            // Fallback removes everything from the first '?' to the end, including any fragment.
            url = uri.toString().replaceFirst("\\?.*$", "");
        }
        Logger.debug(TAG, "request url[%s]", url);
        recordEventLog("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Set only when a connect succeeds, while connectStart is overwritten on every attempt, so
        // the connect span measures the last successful attempt.
        connectEndNanos = System.nanoTime();
        Logger.debug(TAG, "connectEnd Protocol[%s]", protocol);
        recordEventLog("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // Failed attempts are logged but record no stamp; the call only ends through callFailed.
        Logger.error(TAG, "connectFailed Protocol[%s]", ioe, protocol);
        recordEventLog("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStartNanos = System.nanoTime();
        Logger.debug(TAG, "Proxy[%s]", proxy);
        recordEventLog("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // Recorded here rather than in connectEnd so that pooled connections also report their
        // protocol.
        this.protocol = connection.protocol();
        Logger.debug(TAG, "connectionAcquired Connection[%s]", connection);
        recordEventLog("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        Logger.debug(TAG, "Connection[%s]", connection);
        recordEventLog("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        dnsEndNanos = System.nanoTime();
        Iterator<InetAddress> iterator = inetAddressList.iterator();
        while (iterator.hasNext()) {
            Logger.debug(TAG, "Internet address [%s]", iterator.next());
        }
        recordEventLog("dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        dnsStartNanos = System.nanoTime();
        recordEventLog("dnsStart");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        Logger.debug(TAG, "byteCount[%d]", byteCount);
        recordEventLog("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        recordEventLog("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        recordEventLog("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // Start of the request span; the body events only log.
        requestStartNanos = System.nanoTime();
        recordEventLog("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // End of the response span, taken only once the body has been read to completion.
        responseEndNanos = System.nanoTime();
        Logger.debug(TAG, "byteCount[%d]", byteCount);
        recordEventLog("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        recordEventLog("responseBodyStart");
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        // Records nothing; the failure reaches report() through callFailed.
        super.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        Logger.debug(TAG, "%d response[%d, %s]", callId, response.code(), response);
        // Each response's Date header, which may be null, is handed to TimeSync.
        TimeSync.setServerTime(response.header("Date"));
        // Overwritten on each response, so the last response headers seen give the reported
        // status.
        status = response.code();
        recordEventLog("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseStartNanos = System.nanoTime();
        recordEventLog("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        tlsEndNanos = System.nanoTime();
        Logger.debug(TAG, "secureConnectEnd Handshake[%s]", handshake);
        recordEventLog("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        // A TLS handshake means the connection was newly established
        this.reused = false;
        // TLS span starts here and ends in secureConnectEnd.
        tlsStartNanos = System.nanoTime();
        recordEventLog("secureConnectStart");
    }
}
