package words

import com.alvetro.library.booknavigation.otherbook.LibraryAccount
import home.HomePersonItem
import home.HomeTopicItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * Word bank home: what WordHomeActivity asks its view model for on every resume (the home
 * list and the VIP entrance) against the API stand-in, through the app's WordApi. (The screen
 * itself: WordBankScreensTest.)
 */
@RunWith(RobolectricTestRunner::class)
class WordHomeTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    @Test
    fun homeListsThePersonFirstThenOneTopicPerAlbumWithTheCollectedCounts() {
        val account = LibraryAccount.signUp()
        val user = account.user
        // the baby scores one word and one phrase, as the word detail's recording does
        val body = "{\"records\":[{\"wordId\":\"w_cat\",\"score\":90}]}".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + "/api/words/progress")
            .header("Authorization", okhttp3.Credentials.basic(user.data._id, user.data.tok)).post(body).build()).execute().close()
        val model = WordHomeViewModel()

        model.requestHomeData()
        model.requestUpgradeIcon()
        LibraryAccount.idleUntil { model.homeData.value != null && model.vipEntrance.value != null }

        val items = model.homeData.value!!.data!!
        assertTrue(items[0] is HomePersonItem)
        assertEquals(1, model.person.position)   // words collected
        assertEquals(0, model.person.progress)   // word sets collected
        val topics = items.drop(1).map { (it as HomeTopicItem).getData().album!! }
        assertEquals("animals", topics[0].id)
        assertEquals(1, topics[0].nCollected)
        assertTrue(topics.all { it.nTotal > 0 })
        // a new account is no VIP: the entrance to the purchase shows its icon
        assertNotNull(model.vipEntrance.value!!.icon)
    }

    @Test
    fun withoutAnAccountTheHomeCarriesNoListAndTheEntranceStaysUnset() {
        val model = WordHomeViewModel()

        model.requestHomeData()
        model.requestUpgradeIcon()
        LibraryAccount.idleUntil { model.homeData.value != null }

        assertNull(model.homeData.value!!.data)
        assertNull(model.vipEntrance.value)
    }
}
