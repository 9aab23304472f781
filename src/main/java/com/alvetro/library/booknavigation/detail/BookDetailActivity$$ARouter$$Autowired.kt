/*
 * Fills a BookDetailActivity's bookid, source and campaignId from the launch intent's string
 * extras "id", "source" and "readChallengeCampaignId". An extra that is absent leaves its field
 * null. It runs when ARouter's inject is called on the activity.
 */
package com.alvetro.library.booknavigation.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BookDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BookDetailActivity
    substitute.bookid = substitute.intent.getStringExtra("id")
    substitute.source = substitute.intent.getStringExtra("source")
    substitute.campaignId = substitute.intent.getStringExtra("readChallengeCampaignId")
  }
}
