/*
 * Copies the "id" string extra of the launching intent into WordHomeActivity.recommendBookId when
 * RouteManager calls inject; any other target type fails the cast and throws.
 */
package com.alvetro.library.words.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteManager

class `WordHomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouteManager.getInstance().navigation(SerializationService::class.java)

    val substitute = target as WordHomeActivity
    substitute.recommendBookId = substitute.intent.getStringExtra("id")
  }
}
