/*
 * Implements the PushClient interface for the HuaweiPush platform (code 1002). It requests an HMS
 * token the first time an activity whose simple class name is HomeBookActivity resumes, and it
 * deletes that token on unRegister. register adds the client to ActivityLifecycleDispatcher
 * callbacks, and that is what drives onActivityResumed. init must run before unRegister, because
 * deletion reads mApplication. Tokens are kept in PushTokenStore under the platform name, so
 * getPushToken returns what TokenFetchTask or HuaweiPushService saved. Alias and tag operations do
 * nothing here.
 */
package com.alvetro.library.module_push.huawei

import android.app.Activity
import android.app.Application

import androidx.annotation.Keep

import app.push2.ActivityLifecycleAdapter
import app.push2.ActivityLifecycleDispatcher
import app.push2.PushTokenStore

import com.blankj.utilcode.util.ThreadUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

import config.ServicesConfig

import pushapi.PushClient

@Keep
class HuaweiPushClient : PushClient, ActivityLifecycleAdapter() {

    private lateinit var mApplication: Application

    /**
     * This flag is reset to false only after a deletion succeeds, so the next HomeBookActivity
     * resume fetches a token again.
     */
    private var mHasGetToken = false


    override fun getPlatformName(): String {
        return "HuaweiPush"
    }

    override fun getPlatformCode(): Int {
        return 1002
    }

    override fun init(context: Application) {
        mApplication = context
    }

    override fun getPushToken(): String {
        return PushTokenStore.getToken(getPlatformName())
    }

    override fun bindAlias(alias: String) {
    }

    override fun unBindAlias(alias: String) {
    }

    override fun getAlias() {
    }

    override fun addTags(vararg tag: String) {
    }

    override fun deleteTags(vararg tag: String) {
    }

    override fun getTags() {
    }

    override fun register() {
        ActivityLifecycleDispatcher.callbacks.add(this)
    }

    override fun unRegister() {
        deleteToken()
    }

    private fun deleteToken() {
        // The local token is cleared before the HMS call, so it is removed even if deleteToken
        // throws; in that case onFail runs and mHasGetToken stays true.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Any>() {
            @Throws(ApiException::class)
            override fun doInBackground(): Any {
                PushTokenStore.clearToken(getPlatformName())
                val appId = ServicesConfig.fromContext(mApplication).getString("client/app_id")
                val instance = HmsInstanceId.getInstance(mApplication)
                instance.deleteToken(appId, "HCM")
                return Any()
            }

            override fun onFail(e: Throwable?) {
            }

            override fun onSuccess(result: Any) {
                mHasGetToken = false
            }
        })
    }

    override fun onActivityResumed(activity: Activity) {
        // The match compares only the simple class name, ignoring case, so an activity with that
        // name in any package starts the fetch.
        if (!mHasGetToken && "HomeBookActivity".equals(
                activity.javaClass.simpleName,
                ignoreCase = true
            )
        ) {
            // 记录已经获取过 token
            mHasGetToken = true
            // The flag is already set before this asynchronous fetch, so a failed fetch is not
            // retried on later resumes.
            getToken(activity)
        }
    }

    private fun getToken(activity: Activity) {
        ThreadUtils.executeByIo(TokenFetchTask(activity))
    }
}
