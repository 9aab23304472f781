/*
 * Signs a user in against the shared API server, hands a new token to HuaweiPushService, and polls
 * the server for up to ten seconds until it holds a push token for that user. The server is
 * attached once for the class and the previous setting is restored after it.
 */
package push

import account.AccountCenter
import android.os.Looper
import com.alvetro.library.module_push.huawei.HuaweiPushService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * The app's start hands the push library its callback: a token the vendor channel registers goes
 * up to the API for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenUploadTest {

    companion object {
        private var previous: String? = null

        @BeforeClass @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
        }

        @AfterClass @JvmStatic
        fun detach() = SharedApiServer.detach(previous)
    }

    @Test
    fun aNewVendorTokenReachesTheApiForTheSignedInUser() {
        val user = SharedApiServer.signIn()
        AccountCenter.instance.loginUser(user)
        // Lets the login's main-thread work run before the token arrives.
        shadowOf(Looper.getMainLooper()).idle()

        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hw-token-9")

        val deadline = System.currentTimeMillis() + 10000
        while (SharedApiServer.server.pushToken(user.data._id) == null) {
            // Fails with this message once ten seconds pass without a token reaching the server.
            assertTrue("no token reached the API", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
        assertEquals("hw-token-9", SharedApiServer.server.pushToken(user.data._id))
    }
}
