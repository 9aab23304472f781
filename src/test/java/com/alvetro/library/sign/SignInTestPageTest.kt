/*
 * Opens the developer sign-in campaign page through its ARouter route and drives its controls.
 * With test mode on it offers eleven day choices and a default jump scheme. Picking day 7 with
 * auto-sign yields a rewarded campaign that ends on day 7. Blanking the jump field gives a null
 * scheme. Confirm stores the campaign in SignInStore and finishes. The result text is read
 * straight after each change, so it must update as the controls change.
 */
package com.alvetro.library.sign

import android.content.Intent
import android.os.Looper
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.R
import com.alvetro.library.sign.ui.activity.SignInStore
import com.alvetro.library.sign.ui.activity.TestSevenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The developer's sign-in campaign page (/ggr_sign/TestSevenActivity): the campaign it builds. */
@RunWith(RobolectricTestRunner::class)
class SignInTestPageTest {

    @Test
    fun theRoutedPageBuildsTheChosenDaysCampaignAndABlankJumpUrlGivesNoJump() {
        // navigation() without a context starts from the application, so the intent is taken from
        // the shadow application's recorded starts.
        ARouter.getInstance().build("/ggr_sign/TestSevenActivity").navigation()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Polls up to 150 times, 20 ms apart, until the route's start is recorded.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = app.nextStartedActivity
            if (intent != null) break
            Thread.sleep(20)
        }
        assertEquals(TestSevenActivity::class.java.name, intent!!.component!!.className)
        val page = Robolectric.buildActivity(TestSevenActivity::class.java, intent).setup().get()
        val result = page.requireViewById<TextView>(R.id.tvResult)

        // Test mode is switched on before the day list is read; the idle below lets the list lay
        // out its rows.
        page.requireViewById<SwitchCompat>(R.id.switchTestMode).isChecked = true
        val days = page.requireViewById<RecyclerView>(R.id.rvDays)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, days.adapter!!.itemCount)
        assertTrue(result.text.toString(), result.text.contains("jumpScheme=jlglr://activityV2?url=https://"))

        // day 7 with auto-sign grants the reward
        days.getChildAt(7).performClick()
        page.requireViewById<SwitchCompat>(R.id.switchAutoSign).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((days.getChildAt(7) as CheckedTextView).isChecked)
        assertTrue(result.text.toString(), result.text.contains("receiveReward=true") && result.text.contains("end=7"))

        // the harmless mistake: an emptied jump URL leaves the campaign without a jump
        page.requireViewById<EditText>(R.id.etJump).setText("  ")
        // Read with no idling after setText, so the result text must update synchronously.
        assertTrue(result.text.toString(), result.text.contains("jumpScheme=null"))

        page.requireViewById<android.view.View>(R.id.btnConfirm).performClick()
        // assertSame requires the very same object: the stored campaign must be the second half of
        // the stored selection.
        assertSame(SignInStore.selection.second, SignInStore.campaign)
        assertNull(SignInStore.campaign!!.jumpScheme)
        assertTrue(page.isFinishing)
    }
}
