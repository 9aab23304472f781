package com.alvetro.library.studyachievement

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.alvetro.library.coremodel.base.BaseActivity

/**
 * The study-achievement screen: its page container starts with the daily check-in, whose rules and
 * record pages are shown in the same container.
 */
class StudyAchievementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ggr_study_achievement_activity)
        if (savedInstanceState == null) {
            showFragment(DailyCheckFragment(), "DailyCheckFragment", R.id.studyachievement_nav_host_fragment)
        }
    }

    fun showFragment(fragment: Fragment, tag: String, @IdRes containerId: Int) {
        replaceFragment(fragment, tag, containerId)
    }
}
