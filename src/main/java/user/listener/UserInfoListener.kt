/*
 * Callback pair reporting a fetched UserInfoEntity or an integer error code.
 */
package user.listener

import com.alvetro.library.coremodel.http.data.UserInfoEntity

interface UserInfoListener {
    // 获取用户信息
    fun onUserInfo(info: UserInfoEntity)

    fun onError(code: Int)
}
