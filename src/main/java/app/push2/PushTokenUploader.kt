package app.push2

import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import app.log.Logger
import io.reactivex.schedulers.Schedulers
import push.PushCallback

/**
 * The app's push callback (PushManager.createPush at the start): each push token the vendor channel
 * registers (PushTokenStore) is sent to the API (PUT api/devices/tokens/push) for the signed-in
 * user. Messages are left to the push receiver.
 */
object PushTokenUploader : PushCallback {

    override fun onMessage(code: Int, message: String): Boolean = false

    /** sameWithLast says whether token is the one stored before. */
    override fun onRegistered(token: String, sameWithLast: Boolean) {
        if (!AccountCenter.instance.isLoggedIn) return
        ServiceHub.instance.getService(ApiService::class.java).updatePushToken(mapOf("token" to token))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Logger.warn("PushToken", "upload failed: %s", it.toString()) })
    }
}
