package com.alvetro.library.booknavigation.popup

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.PopupEntity
import com.alvetro.library.sign.bean.resp.SignInCampaignResp

//网络数据包装器
data class HomePopupDataWrapper(
    val homeData: HomeEntity? = null,
    val operationData: PopupEntity.Popup? = null,
    val signInCampaignResp: SignInCampaignResp? = null
)
