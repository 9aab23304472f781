/*
 * Hosts one routed fragment. On creation it injects routed fields, sets a layout that holds a
 * fragment container, and adds the fragment registered at the works-portrait path. It passes that
 * fragment a fixed "WeeklyReport" source and the campaign id copied from its own launch intent.
 */
package com.alvetro.library.studyachievement

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.achievement.AchievementLayoutIds
import app.achievement.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import router.RouteManager

@Route(path = "/ggr_studyachievement/RecordListPage")
class RecordListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteManager.getInstance().inject(this)
        setContentView(AchievementLayoutIds.achievement_activity_record_list)
        // The router result is cast to Fragment, so a path that resolves to nothing or to a
        // non-fragment throws here. A missing intent extra is forwarded as a null string argument.
        addFragment(
            RouteManager.getInstance()
                .build("/ggr_studyachievement/worksfragmentportrait")
                .withString("source", "WeeklyReport")
                .withString("readChallengeCampaignId", intent.getStringExtra("readChallengeCampaignId"))
                .navigation() as Fragment, "WorksFragment", ViewIds.fragment_container, false
        )
    }
}
