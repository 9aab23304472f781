package com.alvetro.library

import android.os.Looper
import app.crash.ErrorReporter2
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.Collections

/**
 * The app's start sets up the log upload and the crash reporter: what the app logs reaches the log
 * upload at the API stand-in, and the crash reporter (Bugly) sends its reports there too, never to
 * a host of its own.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the log upload's worker thread is the first app's
class StartReportingTest {

    companion object {
        private var previous: String? = null
        private var previousSelector: ProxySelector? = null

        /** Every address the process connects to over HTTP(S) or sockets. */
        val connected: MutableList<URI> = Collections.synchronizedList(mutableListOf())

        @BeforeClass @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
            val system = ProxySelector.getDefault()
            previousSelector = system
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): MutableList<Proxy> {
                    connected += uri
                    return system.select(uri)
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
            })
        }

        @AfterClass @JvmStatic
        fun detach() {
            ProxySelector.setDefault(previousSelector)
            SharedApiServer.detach(previous)
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }
    }

    @Test
    fun aLoggedLineReachesTheLogUploadAtTheStandIn() {
        nlog.Logger.info("Reader", "page 7 turned")

        // a line short of a full batch goes up after the upload delay (30 s)
        waitFor("the uploaded line") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            SharedApiServer.server.uploadedLogs().any { it.contains("page 7 turned") }
        }
        val line = JSONObject(SharedApiServer.server.uploadedLogs().first { it.contains("page 7 turned") })
        assertEquals("Reader", line.getString("f"))
        assertEquals("Android", line.getString("p"))
        assertEquals("", line.getString("u"))
        // Robolectric has no Android ID: the device id falls back to a generated one
        assertTrue(line.getString("d").isNotEmpty())
    }

    @Test
    fun theCrashReporterStartedWithTheAppReportsOnlyToTheStandIn() {
        ErrorReporter2.report(IllegalStateException("caught and reported"))

        waitFor("a crash report upload") { synchronized(connected) { connected.any { it.path.orEmpty().endsWith("rqd/async") } } }
        synchronized(connected) {
            assertEquals(emptyList<URI>(), connected.filter { it.host != "127.0.0.1" })
        }
    }
}
