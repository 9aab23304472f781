/*
 * Holds the sign-in test settings in a process-wide singleton, so the values outlive the activity
 * that edits them. createCampaign builds a SignInCampaignResp from the current flags and URLs for
 * a chosen day, and formatSelection turns the result into display text.
 */
package com.alvetro.library.sign.ui.activity

import com.alvetro.library.sign.bean.resp.SignInCampaignResp

object SignInStore {
    var signEnabled = false
    var isAutoSign = false
    var campaign: SignInCampaignResp? = null
    /**
     * This is initialised before jumpUrl and popUrl below, so the first campaign is built while
     * both are still null: jumpScheme is null and the config gets a null pop URL.
     */
    var selection: Pair<Int, SignInCampaignResp> = 0 to createCampaign(0)
    var jumpUrl: String? = "https://devspa.app.example/ggr-act/signin/index.html?aid=1#/"
    var popUrl: String? = "https://h5.app.example/activity/906eef9c83400451a7a4ae3be5db1084.png"

    /**
     * Day 0 differs from the general branch only in keeping signInFlashGiftActivityOpen false
     * whatever isAutoSign is. For example, with isAutoSign on, day 7 gives receiveReward true,
     * flash gift true and end 7, while day 6 gives receiveReward false.
     */
    fun createCampaign(day: Int): SignInCampaignResp {
        return if (day == 0) {
            SignInCampaignResp(
                configObj = SignInCampaignResp.ActivityConfig(popUrl),
                jumpScheme = if (jumpUrl.isNullOrBlank()) null else "jlglr://activityV2?url=$jumpUrl",
                signInActivityOpen = signEnabled,
                receiveReward = false,
                signInFlashGiftActivityOpen = false,
                end = 0,
            )
        } else {
            SignInCampaignResp(
                configObj = SignInCampaignResp.ActivityConfig(popUrl),
                jumpScheme = if (jumpUrl.isNullOrBlank()) null else "jlglr://activityV2?url=$jumpUrl",
                signInActivityOpen = signEnabled,
                receiveReward = isAutoSign && day >= 7,
                signInFlashGiftActivityOpen = isAutoSign,
                end = day,
            )
        }
    }

    /**
     * The Int day in the pair is ignored. The campaign text is split at every comma into
     * blank-line-separated pieces.
     */
    fun formatSelection(selection: Pair<Int, SignInCampaignResp>): String {
        return selection.second.toString().replace(",", "\n\n")
    }
}
