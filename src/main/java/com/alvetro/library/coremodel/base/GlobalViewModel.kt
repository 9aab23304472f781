package com.alvetro.library.coremodel.base

import services.ServiceRegistry
import services.UserEvents

/**
 * The app-wide user and VIP state that screens observe (the live data AccountCenter posts to).
 */
object GlobalViewModel {
  val userInfo get() = ServiceRegistry.getServices().get(UserEvents::class.java).userInfoLiveData()

  val vipInfo get() = ServiceRegistry.getServices().get(UserEvents::class.java).vipLiveData()
}
