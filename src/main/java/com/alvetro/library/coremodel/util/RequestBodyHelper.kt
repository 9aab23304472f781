/*
 * Turns any value into an application/json OkHttp body by serializing it with GsonUtils.
 */
package com.alvetro.library.coremodel.util

import android.text.TextUtils
import app.log.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object RequestBodyHelper {
    fun <T> toRequestBody(value: T): RequestBody {
        val requestBody: RequestBody
        try {
            val jsonStr = GsonUtils.toJson(value)
            // A null or empty JSON string, or any exception during serialization (logged under
            // "RequestHelper"), gives an empty body rather than an error, so callers always get a
            // body back.
            requestBody = if (!TextUtils.isEmpty(jsonStr)) {
                RequestBody.create("application/json".toMediaTypeOrNull(), jsonStr)
            } else {
                RequestBody.create("application/json".toMediaTypeOrNull(), "")
            }
        } catch (e: Exception) {
            Logger.error("RequestHelper", "e:", e)
            return RequestBody.create("application/json".toMediaTypeOrNull(), "")
        }
        return requestBody
    }
}
