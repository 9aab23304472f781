package com.alvetro.library.onboarding

import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.onboarding.mgr.ShanYanType

/**
 * A login succeeded: where from ("OneStepSuccess", "JLGLSuccess"...), "Mobile" or another way,
 * whether it was one-step, and the logged-in user.
 */
interface LoginSuccessCallback {
    fun onLoginSuccess(source: String?, way: String, oneStep: String, userInfo: UserInfoEntity?, type: ShanYanType?)
}

interface LoginFailureCallback {
    fun onLoginFailure(source: String?, way: String, oneStep: String, errDescription: String?, type: ShanYanType?)
}

/** Where a login attempt ended up, for the host to go on ("OneStepFail": try the other ways). */
interface LoginSourceCallback {
    fun onLoginSource(source: String, type: ShanYanType?)

    fun onLoginEvent(event: String, type: ShanYanType?)
}

/** A host that takes the one-step login's results. */
interface LoginResultCallback : LoginSuccessCallback, LoginFailureCallback, LoginSourceCallback

/** A host told that the companion app's account was found. */
interface LoginPageListener {
    fun onChannelLoginSuccess()
}

/** A host told which way of logging in was chosen ("OtherMobile"...). */
interface IShowMobileLoginPage {
    fun onLoginSourceSelected(source: String, type: ShanYanType)
}
