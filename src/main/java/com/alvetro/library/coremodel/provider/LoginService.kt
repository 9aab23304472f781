/*
 * ARouter provider contract for login and logout; login can report to a nullable UserInfoListener.
 */
package com.alvetro.library.coremodel.provider

import com.alibaba.android.arouter.facade.template.IProvider
import user.listener.UserInfoListener

interface LoginService : IProvider {
    fun login(type: String, source: String, title: String, listener: UserInfoListener?)
    fun logout()
}
