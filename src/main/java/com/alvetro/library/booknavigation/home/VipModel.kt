/*
 * Fetches the user's VIP info from ApiService. On success with non-null data, it passes the data
 * to AccountCenterProxyV2.onGetVip before returning it. A failed call or null data returns
 * Result.Error without updating the account.
 */
package com.alvetro.library.booknavigation.home

import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.VipEntity
import account.AccountCenterProxyV2
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult

class VipModel {

    suspend fun getVip(): Result<VipEntity> {
        val result = ServiceHub.getLazyInstance().getService(ApiService::class.java)
                .getVipCoroutine()
        return if (result !is ApiResult.Success) {
            Result.Error()
        } else {
            val data = result.body.data ?: return Result.Error()
            AccountCenterProxyV2.onGetVip(data)
            Result.Success(data)
        }
    }
}
