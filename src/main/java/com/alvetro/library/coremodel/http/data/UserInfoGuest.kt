package com.alvetro.library.coremodel.http.data

/** A guest account (typ "guest"), one without a phone or WeChat bound, as AccountCenter.isGuest tells it. */
val UserInfoEntity.UserInfoData.isGuest: Boolean
    get() = "guest" == typ
