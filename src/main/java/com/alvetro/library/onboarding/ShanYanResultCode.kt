package com.alvetro.library.onboarding

/** The ShanYan SDK's result codes the login manager tells apart: success and the user's cancel. */
object ShanYanResultCode {
    fun successCode(): Int = 1000

    fun cancelCode(): Int = 1011
}
