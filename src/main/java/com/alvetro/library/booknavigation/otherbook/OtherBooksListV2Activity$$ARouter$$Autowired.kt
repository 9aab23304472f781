/*
 * Fills OtherBooksListV2Activity's theme, level and series from its launching intent when ARouter
 * injects it. Each of the three fields is overwritten on every inject, so a value set before
 * injection is lost.
 */
package com.alvetro.library.booknavigation.otherbook

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Copies the route's "tag", "level" and "series" extras into the library's fields (null when missing). */
class `OtherBooksListV2Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OtherBooksListV2Activity
    // The extra named "tag" is stored in the field theme.
    substitute.theme = substitute.intent.getStringExtra("tag")
    substitute.level = substitute.intent.getStringExtra("level")
    substitute.series = substitute.intent.getStringExtra("series")
  }
}
