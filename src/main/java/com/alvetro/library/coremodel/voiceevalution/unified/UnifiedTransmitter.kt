/*
 * Sends chunks of audio for a speech evaluation session as JSON POST requests and reports each
 * parsed reply through a callback. A caller first runs init to fix the session fields and reset
 * the counters, and setHeader to build the headers. transmit must come after both, because it
 * reads those lateinit fields. Each transmit queues an asynchronous call, and replies and failures
 * append one digit to a shared per-session record while holding a lock on the transmitter. When
 * the end flag is set, that record is logged before sending and again when the reply arrives.
 */
package com.alvetro.library.coremodel.voiceevalution.unified

import android.util.Base64

import com.google.gson.e as Gson
import com.google.gson.m as JsonObject

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class UnifiedTransmitter {

    /**
     * Failed connections are not retried, so a chunk that cannot connect is reported once through
     * onError and is not sent again.
     */
    private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()

    private lateinit var headers: Headers

    private lateinit var mode: String
    private lateinit var source: String
    private lateinit var subject: String
    private lateinit var sessionId: String

    // Number of answered requests and their results ("1" success, "0" error) in this session
    private var seqCnt = 0
    /**
     * Example: a success, then an error, then a success leaves seqCnt at 3 and seqInfo as "101".
     */
    private var seqInfo = ""

    /**
     * Resetting the counters starts a fresh record for the new session. If init has not run,
     * transmit throws on the uninitialized lateinit fields.
     */
    fun init(source: String,
             subject: String,
             sessionId: String,
             mode: String) {
        this.source = source
        this.subject = subject
        this.mode = mode
        this.sessionId = sessionId
        seqCnt = 0
        seqInfo = ""
    }

    /**
     * Replaces any headers set earlier. It must be called before transmit, which reads headers
     * unconditionally.
     */
    fun setHeader(headerMap: HashMap<String, String>) {
        val headerBuilder = Headers.Builder()
        headerMap.entries.forEach {
            headerBuilder.add(it.key, it.value)
        }
        headers = headerBuilder.build()
    }

    /**
     * 传输数据
     * seqId : 流序号
     * isEnd : 是否结束数据流标志
     */
    fun transmit(data: ByteArray?,
                 refText: String,
                 seqId: Int,
                 isEnd: Boolean,
                 callback: UnifiedTransmitCallBack) {

        val params = JsonObject()
        params.a("mode", mode)
        params.a("sessionId", sessionId)
        params.a("source", source)
        params.a("subject", subject)
        params.a("seqid", seqId.toString())
        params.a("isEnd", isEnd)
        params.a("reftext", refText)
        // The audio bytes travel Base64-encoded inside a JSON string field. seqid is sent as a
        // string, while isEnd is sent as a boolean.
        params.a("stream", Base64.encodeToString(data, Base64.DEFAULT))

        val postBody = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
                .post(postBody)
                .url(UnifiedSOEConstants.URL.URL)
                .headers(headers)
                .build()

        // Only the final chunk logs the record gathered so far, so replies to earlier chunks that
        // are still in flight are not yet counted in it.
        if (isEnd) {
            UnifiedSOELog.logStartTransmit(sessionId, seqCnt, seqInfo)
        }

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callError("server error")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        // The body is not read on this path, so it is closed here to release the
                        // connection.
                        response.close()
                        callError("server error")
                        return
                    }
                    // Despite its name, bodyString is the ResponseBody. Its string() call reads
                    // the body and closes it.
                    val bodyString = response.body ?: run {
                        callError("body null")
                        return
                    }
                    // Gson gives null for an empty body, which is reported as "response null".
                    // Malformed JSON throws instead and ends up in the catch as "response
                    // exception".
                    val res = Gson().a(bodyString.string(), UnifiedSOEResponse::class.java) ?: run {
                        callError("response null")
                        return
                    }
                    callSuccess(res)
                } catch (e: Exception) {
                    callError("response exception")
                }
            }

            private fun callError(errMsg: String) {
                // OkHttp runs these callbacks on its own worker threads, so replies that arrive
                // together lock the transmitter to keep seqCnt and seqInfo consistent. The user
                // callback then runs outside the lock.
                synchronized(this@UnifiedTransmitter) {
                    seqCnt++
                    seqInfo += "0"
                    // isEnd belongs to the request being answered, so this log fires only for the
                    // reply to the final chunk.
                    if (isEnd) {
                        UnifiedSOELog.logReceiveTransmit(sessionId, seqCnt, seqInfo)
                    }
                }
                callback.onError(UnifiedSOEError(errMsg))
            }

            private fun callSuccess(res: UnifiedSOEResponse) {
                synchronized(this@UnifiedTransmitter) {
                    seqCnt++
                    seqInfo += "1"
                    if (isEnd) {
                        UnifiedSOELog.logReceiveTransmit(sessionId, seqCnt, seqInfo)
                    }
                }
                callback.onSuccess(res)
            }
        })
    }
}
