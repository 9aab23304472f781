/*
 * Attaches the shared API server once for the whole class and hands back whatever attach returned
 * when detaching. It then waits for the config center's first fetch, feeds the store three
 * hand-built answers through syncData one after another, and reads the values back through
 * ConfigCenter's getters after each answer.
 */
package app.configcenter

import app.upgrade.UpgradeTestSupport
import com.bravomex.android.configcenter.bean.Data
import com.bravomex.android.configcenter.bean.Namespace
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * The config center's store (after its first fetch from the API stand-in): an answer saves the
 * namespaces it sends, keeps the ones it marks NOT_MODIFIED and those it leaves out, and drops the
 * ones it deletes.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigCenterTest {

    companion object {
        /**
         * Holds only what attach returned, so that detach gets it back once the class's tests are
         * done.
         */
        private var previous: String? = null

        @BeforeClass @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
        }

        @AfterClass @JvmStatic
        fun detach() = SharedApiServer.detach(previous)
    }

    /**
     * Only the name, action and config differ between the test's namespaces; the other two
     * arguments are fixed.
     */
    private fun ns(name: String, action: String, config: Map<String, String>?) =
        Namespace(name, action, "1", "e", config)

    /**
     * Builds one Data answer from the given namespaces and hands it straight to the store's
     * syncData, with no fetch from the server.
     */
    private fun sync(vararg namespaces: Namespace) =
        ConfigCenter.getConfigStore().syncData(Data(namespaces.toMutableList(), "GGR", "1"))

    @Test
    fun answersSaveKeepAndDeleteNamespaces() {
        // Ensures the first fetch has already landed before the test's own answers, so the
        // AppConfig check further down has something to find.
        UpgradeTestSupport.awaitUpdateInfo()

        sync(ns("Network", "SAVE", mapOf("NetWorkConfig" to "{\"enable\":true}")), ns("Lesson", "SAVE", mapOf("k" to "v1")))
        assertEquals(true, ConfigCenter.getJsonObject("Network", "NetWorkConfig", JSONObject()).getBoolean("enable"))
        assertEquals("v1", ConfigCenter.getString("Lesson", "k", null))

        // Lesson's null config with NOT_MODIFIED still reads "v1", while Network's DELETE makes
        // its key read back as null.
        sync(ns("Lesson", "NOT_MODIFIED", null), ns("Network", "DELETE", null))
        assertEquals("v1", ConfigCenter.getString("Lesson", "k", null))
        assertNull(ConfigCenter.getString("Network", "NetWorkConfig", null))
        // AppConfig is in neither of the test's answers, yet its fetched upgrade value is still
        // there.
        assertEquals("the fetched update is left as it was", true, ConfigCenter.getString("AppConfig", "upgrade", null)!!.contains("22200"))

        sync(ns("Lesson", "SAVE", mapOf("k" to "v2")))
        assertEquals("v2", ConfigCenter.getString("Lesson", "k", null))
        assertEquals("d", ConfigCenter.getString("Lesson", "missing", "d"))
        // "v2" is not a JSON object, so the empty default comes back and its length is 0.
        assertEquals("not JSON falls back", 0, ConfigCenter.getJsonObject("Lesson", "k", JSONObject()).length())
    }
}
