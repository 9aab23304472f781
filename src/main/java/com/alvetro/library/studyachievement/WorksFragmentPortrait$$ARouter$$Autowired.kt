/*
 * Copies the fragment's bundle arguments into its routed fields. The router calls it with a
 * WorksFragmentPortrait instance when that fragment asks to be injected.
 */
package com.alvetro.library.studyachievement

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteManager

open class `WorksFragmentPortrait$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            RouteManager.getInstance().navigation(SerializationService::class.java)
        val substitute =
            target as WorksFragmentPortrait
        // The fragment must have arguments set, or the !! throws; a missing key simply leaves the
        // field null.
        substitute.source = substitute.getArguments()!!.getString("source")
        substitute.campaignId = substitute.getArguments()!!.getString("readChallengeCampaignId")
    }
}
