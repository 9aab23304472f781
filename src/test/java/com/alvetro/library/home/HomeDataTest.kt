package com.alvetro.library.home

import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import android.os.Looper
import com.alvetro.library.booknavigation.home.HomeBookModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * The home page's data (HomeBookModel through HomeApi, GET /api/home): the signed-in baby's weekly
 * plan and the notices the home popups read; without an account there is none.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attachServer() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detachServer() {
        AccountCenter.instance.clearUser()
        SharedApiServer.detach(previousBaseUrl)
    }

    @Test
    fun theSignedInBabysHomeDataCarriesTheWeeklyPlanAndTheNotices() {
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        shadowOf(Looper.getMainLooper()).idle()
        // The baby the onboarding creates.
        runBlocking {
            ServiceHub.getInstance().getService(ApiService::class.java)
                .createBaby(BabyParamEntity("2019-05-01T00:00:00.000Z", "K1", "some", "some"))
        }

        val home = runBlocking { HomeBookModel().requestHome() }
        assertTrue(home.toString(), home is Result.Success)
        val entity: HomeEntity = (home as Result.Success).data
        assertFalse(entity.weeklySchedule!!.books.isNullOrEmpty())
        // A baby who has not read the whole level gets no "level finished" notice.
        assertFalse(entity.recommendNotify!!.showCrtLvlMaxBooks)
    }

    @Test
    fun withoutAnAccountThereIsNoHomeData() {
        AccountCenter.instance.clearUser()
        assertTrue(runBlocking { HomeBookModel().requestHome() } is Result.Error)
    }
}
