/*
 * Opens LevelSwitchActivity the way the reading settings do: the ARouter navigation to its path is
 * caught as the started intent, and the activity is built from that intent. TestApi is attached
 * once for the class and detached after it. Every test signs in a new guest with a baby and waits
 * for the six level tabs. The tests then follow the L03 switch through its confirm dialog to
 * RESULT_OK and a toast, check that the L00 page's highlighted words differ in colour from what
 * lies behind them, and check that tapping the title starts LevelDescActivity.
 */
package com.alvetro.library.booknavigation.level

import android.app.Activity
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import android.widget.TextView
import app.dialog5.StandTwoBtnDialog
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The level switch page, opened as the reading settings open it (/ggr_home/levelswitchactivity,
 * by intent while the ggr_home group waits for its table): one tab per level from /api/levels, each
 * page a level's details (/api/levels/detail); the page's switch button asks to confirm, and
 * confirming moves the reader (/api/levels/switch) and answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class LevelSwitchScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    /**
     * Every test starts here, so each one has its own signed-in guest. The assertEquals after
     * waitFor fails the test if six tabs never appear.
     */
    private fun open(): LevelSwitchActivity {
        TestReader.signInGuestWithBaby()
        ARouter.getInstance().build("/ggr_home/levelswitchactivity").navigation()
        val intent = nextStarted()
        val activity = Robolectric.buildActivity(LevelSwitchActivity::class.java, intent).setup().get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 6 }
        assertEquals(6, tabs.tabCount)
        return activity
    }

    /**
     * Finds the LevelDetailFragment whose level argument matches, then its switch button. It gives
     * null while that page or its view does not exist yet, which lets it sit inside a waitFor
     * condition.
     */
    private fun switchButtonOfPage(activity: LevelSwitchActivity, level: String): TextView? =
        activity.supportFragmentManager.fragments.filterIsInstance<app.level.LevelDetailFragment>()
            .firstOrNull { it.arguments?.getString("level") == level }
            ?.view?.findViewById(R.id.tv_switch_book)

    private fun confirmDialog(activity: LevelSwitchActivity): StandTwoBtnDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<StandTwoBtnDialog>().firstOrNull()

    @Test
    fun aLevelPageSwitchesTheReaderAfterTheConfirmDialog() {
        val activity = open()
        // Selecting the tab at index 3 brings up the L03 page, the one the wait and the button
        // checks below look for.
        activity.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        waitFor { switchButtonOfPage(activity, "L03")?.visibility == View.VISIBLE }
        val button = switchButtonOfPage(activity, "L03")!!
        assertEquals("切换到级别3", button.text.toString())

        button.performClick()
        waitFor { confirmDialog(activity) != null }
        val dialog = confirmDialog(activity)!!
        // The title is read from the dialog's arguments and the description from its view. The
        // description is matched only on its ending.
        assertEquals("确定切换吗？", dialog.requireArguments().getString("ttl"))
        val desc = dialog.requireView().findViewById<TextView>(R.id.dialogDesc).text.toString()
        assertTrue(desc, desc.endsWith("切换到级别3后每周阅读计划会随之更新哦"))

        // dialogRight is the confirming button. The wait ends once the activity has set RESULT_OK
        // after the switch, and then the success toast is checked.
        dialog.requireView().findViewById<View>(R.id.dialogRight).performClick()
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("切换级别成功", TestReader.lastToast())
    }

    @Test
    fun aLevelPagesHighlightedWordsShowOnWhatIsDrawnBehindThem() {
        val activity = open()
        val text = activity.supportFragmentManager.fragments.filterIsInstance<app.level.LevelDetailFragment>()
            .first { it.arguments?.getString("level") == "L00" }.requireView().findViewById<TextView>(R.id.tv_recommend)
        val words = text.text as android.text.Spanned
        val start = words.indexOf("参考读本")
        // If several ForegroundColorSpans cover the first character of the phrase, the last one
        // returned is taken as the colour the words show in.
        val colour = words.getSpans(start, start + 1, android.text.style.ForegroundColorSpan::class.java).last().foregroundColor
        // behind the words: the nearest background on the page, else the level's colour behind the pages
        var v: View? = text
        var behind: Int? = null
        // Climbs from the text through its parents, stopping before the ViewPager, and takes the
        // first plain colour background it meets. When none is found, the divider's colour stands
        // for the level's colour behind the pages.
        while (behind == null && v != null && v !is androidx.viewpager.widget.ViewPager) {
            behind = (v.background as? android.graphics.drawable.ColorDrawable)?.color
            v = v.parent as? View
        }
        behind = behind ?: (activity.mBinding.divider.background as android.graphics.drawable.ColorDrawable).color
        // The message prints both colours as eight-digit ARGB hex, such as #FF336699 on #FFFFFFFF,
        // so a failure shows the clashing pair.
        assertTrue(String.format("#%08X on #%08X", colour, behind), colour != behind)
    }

    @Test
    fun theLevelDescriptionEntranceOpensTheDescriptionsWhenTapped() {
        val activity = open()
        // The binding is fetched from the first child of the content view, which is the activity's
        // data-bound layout, to reach titleText.
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.databinding.BookTabsBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        testsupport.tapOnScreen(binding.titleText)
        assertEquals(LevelDescActivity::class.java.name, nextStarted().component!!.className)
    }
}
