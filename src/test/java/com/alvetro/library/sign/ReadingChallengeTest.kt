/*
 * Tests the service lookup and view models behind the reading challenge, without any screen.
 * ARouter must resolve ReadingChallengeService to its implementation. CheckInViewModel must go
 * from requesting to loaded, then to error once signed out, while keeping its list.
 * FreeLimitedViewModel must ignore a null album id and load eight books for a real one. Each test
 * attaches the shared server first; teardown logs out and restores the base URL.
 */
package com.alvetro.library.sign

import account.AccountCenter
import android.os.Looper
import app.viewmodel3.CheckInViewModel
import app.viewmodel3.FreeLimitedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/** The rules the check-in list and the free-album challenge page rest on, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingChallengeTest {
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() {
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    /**
     * Idles after login so anything the login posted to the main looper has run before the test
     * goes on.
     */
    private fun signIn() {
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls the main looper up to 150 times, 20 ms apart, about three seconds, and fails if the
     * check never passes.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun theReadingChallengeServiceIsFoundByItsInterface() {
        val service = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .navigation(com.alvetro.library.common.arouter.ReadingChallengeService::class.java)
        assertTrue(service is com.alvetro.library.sign.service.ReadingChallengeServiceImpl)
    }

    @Test
    fun checkInCampaignsLoadForTheSignedInUserAndAFailedRequestShowsTheErrorState() {
        signIn()
        val model = CheckInViewModel()
        model.loadUserCampaigns()
        // "requesting" is set before the request leaves
        assertEquals(1, model.getStatus().value)
        // As the asserts in this test show, status 1 is requesting, 2 is loaded and 3 is the error
        // state.
        idleUntil { model.getStatus().value != 1 }
        assertEquals(2, model.getStatus().value)
        val campaign = model.getCampaigns().value!!.single()
        assertEquals("21天阅读打卡", campaign.title)
        assertEquals("progress", campaign.state)

        // signed out the server refuses: any non-success is the error state, the list stays
        AccountCenter.instance.logout()
        shadowOf(Looper.getMainLooper()).idle()
        model.loadUserCampaigns()
        idleUntil { model.getStatus().value != 1 }
        assertEquals(3, model.getStatus().value)
        // The one campaign from the first load is still held after the failed reload.
        assertEquals(1, model.getCampaigns().value!!.size)
    }

    @Test
    fun theFreeAlbumShowsReadingProgressAndAMissingAlbumIdKeepsThePageAsItWas() {
        signIn()
        val model = FreeLimitedViewModel()
        // the harmless mistake: a challenge link without its album id asks for nothing
        model.requestFreeAlbum(null)
        shadowOf(Looper.getMainLooper()).idle()
        // An empty progress text after idling shows that no request was made.
        assertEquals("", model.getProgressText().value)

        model.requestFreeAlbum("al_farm")
        // Waiting for a non-empty text works only because the null request left it empty.
        idleUntil { model.getProgressText().value != "" }
        assertTrue(model.getProgressText().value!!.matches(Regex("已阅读 \\d+/8")))
        assertEquals(8, model.getBooks().value!!.size)
    }
}
