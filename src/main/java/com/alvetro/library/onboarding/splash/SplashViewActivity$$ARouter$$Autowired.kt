/*
 * Fills the splash field of a SplashViewActivity from the intent that launched it, when the router
 * injects that activity. inject looks up the router's JSON service, casts the target and parses
 * the "splash" string extra into a SplashEntity.Splash.
 */
package com.alvetro.library.onboarding.splash

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.http.data.SplashEntity

class `SplashViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than a SplashViewActivity fails this cast with ClassCastException.
    val substitute = target as SplashViewActivity
    // "splash" travels as JSON (extra type 10, an object), so it is read back through the JSON
    // service.
    substitute.splash = serializationService?.parseObject(
      substitute.intent.getStringExtra("splash"),
      object : TypeWrapper<SplashEntity.Splash>() {}.type
    )
  }
}
