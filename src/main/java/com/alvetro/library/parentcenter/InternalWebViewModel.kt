/*
 * Sends the given openid to the API on the IO dispatcher, inside the view model's scope, and
 * reports the result through a two-method callback. The result counts as success only for an
 * ApiResult.Success whose body code is 0. Anything else calls onFailure. Both callbacks run on the
 * IO thread, so implementers that touch views must switch to the main thread themselves.
 */
package com.alvetro.library.parentcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InternalWebViewModel : ViewModel() {
    fun requestWechatInfo(openId: String, callback: WechatInfoCallback) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ServiceHub.getLazyInstance().getService(ApiService::class.java)
                    .postWechatUrl(mapOf("openid" to openId))
                    .let { response ->
                    if (response is ApiResult.Success) {
                        // Any non-zero body code, for example 1, is treated the same as a
                        // non-Success result and ends in onFailure.
                        when (response.body.code) {
                            0 -> {
                                callback.onSuccess()
                            }
                            else -> {
                                callback.onFailure()
                            }
                        }
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    interface WechatInfoCallback {
        fun onSuccess()
        fun onFailure()
    }
}
