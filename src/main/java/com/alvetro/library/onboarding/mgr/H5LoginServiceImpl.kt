/*
 * Bridges a one-step phone login started from a web page to a blocking wait on a background
 * thread. login clears the shared result fields, starts the login through OneStepLoginManager, and
 * spawns a thread that waits on a lock condition until bindPhoneResult is set. The result arrives
 * through RxBus: LoginLauncher turns the login outcome into a BindPhoneResultEvent, and the two
 * subscriber methods fill in the fields and signal the condition when a bind-phone or close-login
 * event arrives. init must run before login so those subscribers are registered, and the waiting
 * thread then passes the user info or an error code to the listener on the main thread.
 */
package com.alvetro.library.onboarding.mgr

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.provider.LoginService
import com.alvetro.library.onboarding.LoginFailureCallback
import com.alvetro.library.onboarding.LoginSuccessCallback
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import event.BindPhoneResultEvent
import event.CloseLoginEvent
import user.listener.UserInfoListener
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread

@Route(path = "/login/h5")
class H5LoginServiceImpl : LoginService {

    /**
     * Created lazily through LOCK_FACTORY; guards bindPhoneResult, userInfo and isBindCancelled
     * between the subscriber methods and the waiting thread.
     */
    val lock: ReentrantLock by lazy(LOCK_FACTORY)

    /**
     * Bound to lock, so a thread must hold lock before awaiting or signalling it.
     */
    private val condition: Condition by lazy { lock.newCondition() }

    /**
     * Null means no result yet; the thread started by login waits until this becomes true or
     * false.
     */
    var bindPhoneResult: Boolean? = null
        private set

    var userInfo: UserInfoEntity? = null
        private set

    var isBindCancelled = false
        private set

    override fun logout() {
        userInfo = null
        bindPhoneResult = null
        isBindCancelled = false
    }

    override fun init(context: Context?) {
        RxBus.getDefault().register(this)
    }

    override fun login(type: String, source: String, title: String, listener: UserInfoListener?) {
        // Clear any result left by an earlier login so the new waiter blocks for its own result.
        lock.lock()
        userInfo = null
        bindPhoneResult = null
        isBindCancelled = false
        lock.unlock()
        // apply writes onto the single shared LOGIN_FROM_H5 constant, so these values replace
        // whatever an earlier call stored there.
        OneStepLoginManager.instance.startLogin(ShanYanType.LOGIN_FROM_H5.apply {
            this.source = 500006
            this.protoSource = "${source}_InvitationPage"
            this.type = type
            this.title = title
        }, LoginLauncher, {
            ARouter.getInstance().build("/ggr_onboarding/bindPhoneActivity")
                .withInt("code", 500006)
                .withString("bind_phone_sousce", "${source}_InvitationPage")
                .withString("bind_phone_type", type)
                .navigation(AppInitializer.getApplication())
        }, {
            GuaReadingLogger.logEventByProto {
                mobileBindingViewBuilder.source = "${source}_InvitationPage"
            }
        })
        // Wait in the background for the bind-phone result, then report it on the main thread
        thread {
            lock.lock()
            // The loop checks again after each wake-up, and await releases lock while parked so
            // the subscribers can take it and set the result.
            while (bindPhoneResult == null) {
                condition.await()
            }
            if (userInfo != null) {
                Handler(Looper.getMainLooper()).post {
                    listener?.onUserInfo(userInfo!!)
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    // 1: binding was cancelled, -1: binding failed
                    if (isBindCancelled) {
                        listener?.onError(1)
                    } else {
                        listener?.onError(-1)
                    }
                }
            }
            lock.unlock()
        }
    }

    @Subscribe
    fun receiveBindPhoneEvent(event: BindPhoneResultEvent) {
        lock.lock()
        // On failure userInfo stays null, so the waiting thread reports onError(-1).
        if (event.success) {
            bindPhoneResult = true
            userInfo = event.userInfo
        } else {
            bindPhoneResult = false
        }
        // signal wakes only one waiting thread.
        condition.signal()
        lock.unlock()
    }

    @Subscribe
    fun receiveBindPhoneCancelEvent(event: CloseLoginEvent) {
        lock.lock()
        // Setting bindPhoneResult is what ends the wait; isBindCancelled then selects error code
        // 1.
        bindPhoneResult = false
        isBindCancelled = true
        condition.signal()
        lock.unlock()
    }

    private object LOCK_FACTORY : () -> ReentrantLock {
        override fun invoke() = ReentrantLock()
    }

    private object LoginLauncher : (String) -> Unit {
        override fun invoke(result: String) {
            OneStepLoginManager.instance.handleLoginResult(LoginSuccessListener(), LoginFailureListener(), null, result, ShanYanType.LOGIN_FROM_H5)
        }

        private class LoginSuccessListener : LoginSuccessCallback {
            override fun onLoginSuccess(
                source: String?,
                way: String,
                oneStep: String,
                userInfo: UserInfoEntity?,
                type: ShanYanType?
            ) {
                // The success event is posted only for a non-null user, and RxBus delivers it to
                // receiveBindPhoneEvent.
                userInfo?.let { RxBus.getDefault().post(BindPhoneResultEvent(true, it)) }
            }
        }

        private class LoginFailureListener : LoginFailureCallback {
            override fun onLoginFailure(
                source: String?,
                way: String,
                oneStep: String,
                errDescription: String?,
                type: ShanYanType?
            ) {
                RxBus.getDefault().post(BindPhoneResultEvent(false))
            }
        }
    }

}
