package com.alvetro.library.coremodel.provider

import com.alibaba.android.arouter.facade.template.IProvider
import user.listener.UserInfoListener

/**
 * Provider interface resolved through ARouter; implementations perform login and logout.
 */
interface LoginService : IProvider {
    fun login(account: String, uid: String, password: String, frontAccount: UserInfoListener?)
    fun logout()
}
