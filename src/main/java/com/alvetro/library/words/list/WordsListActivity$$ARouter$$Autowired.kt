/*
 * Reads the "tabIndex" int extra into WordsListActivity.initTabIndex on inject, keeping the
 * field's current value (0 by default) when the extra is absent; any other target type fails the
 * cast.
 */
package com.alvetro.library.words.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteManager

class `WordsListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouteManager.getInstance().navigation(SerializationService::class.java)

    val substitute = target as WordsListActivity
    substitute.initTabIndex = substitute.intent.getIntExtra("tabIndex", substitute.initTabIndex)
  }
}
