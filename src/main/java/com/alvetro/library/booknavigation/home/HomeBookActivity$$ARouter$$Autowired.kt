package com.alvetro.library.booknavigation.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Copies the route's "source" and its two toast flags into the home's fields (a missing flag keeps the field's value). */
class `HomeBookActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HomeBookActivity
    substitute.source = substitute.intent.getStringExtra("source")
    substitute.needShowVipStatusToast = substitute.intent.getBooleanExtra("need_show_vip_status_toast", substitute.needShowVipStatusToast)
    substitute.needShowBindPhoneSucessToast = substitute.intent.getBooleanExtra("need_show_bind_Phone_toast", substitute.needShowBindPhoneSucessToast)
  }
}
