/*
 * Background task that asks HMS for a push token using the app_id read from the services config.
 * On success it saves a non-empty token to PushTokenStore under "HuaweiPush", and a failure is
 * ignored.
 */
package com.alvetro.library.module_push.huawei

import android.app.Activity

import app.push2.PushTokenStore

import com.blankj.utilcode.util.ThreadUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

import config.ServicesConfig

class TokenFetchTask(private val activity: Activity): ThreadUtils.SimpleTask<String>() {
    @Throws(ApiException::class)
    override fun doInBackground(): String {
        val appId = ServicesConfig.fromContext(activity).getString("client/app_id")
        val instance = HmsInstanceId.getInstance(activity)
        // 注册华为推送 token，申请token
        return instance.getToken(appId, "HCM")
    }

    override fun onFail(t: Throwable) {}

    override fun onSuccess(result: String) {
        // result 就是 push token
        if (result.isNotEmpty()) {
            // HuaweiPushService.onNewToken saves under this same key, so whichever path delivers a
            // token last is the one stored.
            PushTokenStore.saveToken("HuaweiPush", result, true)
        }
    }
}
