/*
 * Adapts the vivo push SDK to the app's PushClient interface and delays SDK start until a specific
 * screen resumes. register only adds this object to the activity lifecycle callbacks. The first
 * resume of HomeBookActivity initializes the SDK, turns push on and saves the registration id as
 * the VivoPush token. unRegister clears that token and turns push off. init must run first,
 * because every SDK call uses the stored Application.
 */
package com.alvetro.library.module_push.vivo

import android.app.Activity
import android.app.Application
import androidx.annotation.Keep
import pushapi.PushClient
import app.push2.ActivityLifecycleAdapter
import app.push2.ActivityLifecycleDispatcher
import app.push2.PushTokenStore
import com.vivo.push.PushClient as VivoPushSdk

@Keep
class VivoPushClient : ActivityLifecycleAdapter(), PushClient {

    private lateinit var mContext: Application
    /**
     * Set before turnOnPush completes so that later resumes don't start it again. It is reset on
     * failure so that the next matching resume retries.
     */
    private var hasRegister: Boolean = false

    override fun init(context: Application) {
        mContext = context
    }

    override fun register() {
        ActivityLifecycleDispatcher.callbacks.add(this)
    }

    override fun unRegister() {
        // Acts only when a token was saved, so unregistering before a successful registration does
        // nothing.
        if (getPushToken().isNotEmpty()) {
            hasRegister = false
            PushTokenStore.clearToken("VivoPush")
            VivoPushSdk.getInstance(mContext).turnOffPush {

            }
        }
    }

    override fun getPlatformCode(): Int = 1004

    override fun getPlatformName(): String = "VivoPush"

    override fun getPushToken(): String = PushTokenStore.getToken("VivoPush")

    override fun addTags(vararg tag: String) {

    }

    override fun bindAlias(alias: String) {

    }

    override fun deleteTags(vararg tag: String) {

    }

    override fun getAlias() {

    }

    override fun getTags() {

    }

    override fun onActivityResumed(activity: Activity) {
        // Matches the simple class name ignoring case, so an activity of that name in any package
        // qualifies.
        if (!hasRegister && "HomeBookActivity".equals(activity.javaClass.simpleName, true)) {
            hasRegister = true
            VivoPushSdk.getInstance(mContext).initialize()
            VivoPushSdk.getInstance(mContext).turnOnPush {
              /*
                 *  @param state  请求状态码,state 返回 0 成功
                 */
                if (it == 0) {
                    val regId = VivoPushSdk.getInstance(mContext).getRegId()
                    // An empty regId leaves the stored token unchanged even though state was 0.
                    if (regId.isNotEmpty()) {
                        PushTokenStore.saveToken("VivoPush", regId, true)
                    }
                } else {
                    hasRegister = false
                }
            }
        }
    }

    override fun unBindAlias(alias: String) {

    }
}
