/*
 * Fills a FreeLimitedActivity's campaign and album fields from its launch intent extras, using the
 * same keys as those fields' Autowired names.
 */
package com.alvetro.library.sign.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteManager

class `FreeLimitedActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouteManager.getInstance().navigation(
            SerializationService::class.java,
        )
        // The cast throws for any other target, and an absent extra leaves its field null.
        val targetActivity = target as FreeLimitedActivity
        targetActivity.campaignId = targetActivity.intent.getStringExtra("readChallengeCampaignId")
        targetActivity.albumId = targetActivity.intent.getStringExtra("readChallengeAlbumId")
    }
}
