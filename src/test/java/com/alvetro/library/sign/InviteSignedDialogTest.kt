/*
 * Checks the sign-in campaign invitation dialog against the shared API server, using a freshly
 * created guest account. The campaign is fetched through ReadingChallengeRepository, and the
 * dialog must show its poster and close. A copy whose jump link is blank must toast and close when
 * the poster is tapped. The dialog must also come back after its activity is recreated. Setup
 * creates the guest and its baby over plain HTTP before logging in; teardown logs out and restores
 * the base URL.
 */
package com.alvetro.library.sign

import account.AccountCenter
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.repository.ReadingChallengeRepository
import com.alvetro.library.sign.ui.dialog.InviteSignedDialog
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SharedApiServer

/** The seven-day sign-in campaign's invitation, as the home page shows it. */
@RunWith(RobolectricTestRunner::class)
class InviteSignedDialogTest {
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
        AccountCenter.instance.loginUser(guestWithBaby())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new guest account with a baby (the campaign is the baby's), so no other test's account changes. */
    private fun guestWithBaby(): UserInfoEntity {
        // Calls the server with its own client: the guest endpoint returns the new account, and
        // that account's id and token then authenticate the baby request with basic auth.
        val client = OkHttpClient()
        val json = "application/json".toMediaType()
        val guest = client.newCall(Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/user/guest")
            .post("{}".toRequestBody(json)).build()).execute().use { Gson().fromJson(it.body!!.string(), UserInfoEntity::class.java) }
        client.newCall(Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/babies")
            .header("Authorization", Credentials.basic(guest.data._id, guest.data.tok))
            .post("{\"birthday\":\"2020-05-01\"}".toRequestBody(json)).build()).execute().close()
        return guest
    }

    @After
    fun detach() {
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    /**
     * Shows the dialog in a fresh activity and idles the looper so its view exists before the
     * caller inspects it.
     */
    private fun show(dialog: InviteSignedDialog): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, InviteSignedDialog::class.java.simpleName)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theInvitationShowsTheCampaignPosterAndCloses() {
        // runBlocking waits for the suspending fetch; the non-null assertion fails the test if no
        // campaign comes back.
        val campaign = runBlocking { ReadingChallengeRepository.getSignInCampaign() }!!
        assertEquals("camp_animals", campaign.id)
        val dialog = InviteSignedDialog.newInstance(campaign)
        show(dialog)
        val view = dialog.requireView()
        assertTrue(view.requireViewById<ImageView>(R.id.iv_poster).isShown)
        view.requireViewById<ImageView>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null dialog after idling means the fragment was dismissed.
        assertNull(dialog.dialog)
    }

    @Test
    fun aCampaignWithoutItsLinkSaysItHasEndedAndCloses() {
        // A jumpScheme of only a space is expected to count as no link, so the poster tap shows
        // the ended toast instead of navigating.
        val campaign = runBlocking { ReadingChallengeRepository.getSignInCampaign() }!!.copy(jumpScheme = " ")
        val dialog = InviteSignedDialog.newInstance(campaign)
        show(dialog)
        dialog.requireView().requireViewById<ImageView>(R.id.iv_poster).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("活动已经结束", ShadowToast.getTextOfLatestToast())
        assertNull(dialog.dialog)
    }

    @Test
    fun theInvitationIsShownAgainAfterTheScreenIsRecreated() {
        val campaign = runBlocking { ReadingChallengeRepository.getSignInCampaign() }!!
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        InviteSignedDialog.newInstance(campaign).show(screen.get().supportFragmentManager, "invite")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate() // e.g. a rotation: the fragment manager builds the dialog again
        shadowOf(Looper.getMainLooper()).idle()
        // The restored dialog is found by the tag it was shown with; the cast fails if a different
        // fragment sits under that tag.
        val restored = screen.get().supportFragmentManager.findFragmentByTag("invite") as InviteSignedDialog
        assertTrue(restored.requireView().requireViewById<ImageView>(R.id.iv_poster).isShown)
    }
}
