/*
 * Checks AbstractLogger's path from log() through its interceptors to write(), using
 * KeepingLogger, which records each written tag, message and level instead of printing them. The
 * tests cover the upload filters raising the level to nine, and the release-only filter passing
 * entries only while the app is debuggable. They also cover an interceptor that returns true
 * blocking the write while later ones still run, the fallback tag and appended stack trace, and
 * LoganLogger writing encrypted lines under files/nlog through LogFacade.
 */
package logging

import android.app.Application
import android.util.Base64
import app.log2.PassThroughLogFilter
import app.log2.ReleaseOnlyFilter
import app.log2.RemoteUploadFilter
import android.content.pm.ApplicationInfo
import com.alvetro.library.coremodel.util.AppConfig
import app.util6.AppContext
import com.lantaro.log.LogData
import facade.LogFacade
import interceptor.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A log entry passes the logger's interceptors (the app/log2 filters) before it is written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerChainTest {

    /** Keeps copies of what it writes. */
    class KeepingLogger(override val interceptors: List<Interceptor>) : AbstractLogger() {
        /**
         * This is used as the tag when log() is called without one.
         */
        override val tag = "Keeping"
        val written = mutableListOf<Triple<String, String, Int>>()
        override fun write(logData: LogData) {
            // Records what reached write, after the interceptors have had their chance to change
            // it.
            written += Triple(logData.tag, logData.message, logData.level)
        }
    }

    @Test
    fun uploadFiltersPassTheEntryOnAtLevelNine() {
        val logger = KeepingLogger(listOf(PassThroughLogFilter(), RemoteUploadFilter()))

        logger.log(tag = "Home", msg = "opened", level = 3)

        // The entry is logged at 3 but written at 9, so one of the two filters sets the level.
        assertEquals(listOf(Triple("Home", "opened", 9)), logger.written)
    }

    @Test
    fun logcatFilterPassesEntriesOnlyInDebugBuilds() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        val logger = KeepingLogger(listOf(ReleaseOnlyFilter()))
        // AppConfig is initialised again after each flag change, so the debug state it holds
        // follows the flag.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AppConfig.init(app)
        logger.log(tag = "Home", msg = "debug build", level = 3)

        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        AppConfig.init(app)
        try {
            logger.log(tag = "Home", msg = "release build", level = 3)
        } finally {
            // The finally restores the debuggable flag and AppConfig even if logging throws, so
            // AppConfig ends in a debug state again.
            app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            AppConfig.init(app)
        }

        assertEquals(listOf("debug build"), logger.written.map { it.second })
    }

    @Test
    fun anInterceptorSaying_true_keepsTheEntryFromBeingWrittenButAllRun() {
        var laterRan = false
        val logger = KeepingLogger(listOf(
            object : Interceptor { override fun intercept(logData: LogData) = true },
            object : Interceptor { override fun intercept(logData: LogData): Boolean { laterRan = true; return false } }))

        logger.log(tag = "Home", msg = "opened", level = 3)

        assertTrue(logger.written.isEmpty())
        // Every interceptor runs even after one has returned true.
        assertTrue(laterRan)
    }

    @Test
    fun emptyTagFallsBackToTheLoggersAndThrowableIsAppended() {
        val logger = KeepingLogger(emptyList())

        // No tag is given here, so the logger's own tag is expected.
        logger.log(throwable = IllegalStateException("boom"), msg = "failed", level = 6)

        val (tag, message, _) = logger.written.single()
        assertEquals("Keeping", tag)
        // The throwable's stack trace follows the message after a newline.
        assertTrue(message.startsWith("failed\njava.lang.IllegalStateException: boom"))
    }

    @Test
    fun loganLoggerWritesEncryptedLinesToTheDayFile() {
        val app = RuntimeEnvironment.getApplication()
        LogFacade.instance.init(app)
        val old = File(app.filesDir, "nlog/old").apply { parentFile!!.mkdirs(); writeText("x") }
        // Backdated two days, so the file is older than the builder's one-day maxAge.
        old.setLastModified(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)
        LogFacade.addLogger(LoganLogger.LoganBuilder().build())

        LogFacade.warn("Reader", "page turned")
        // Writing happens off the test thread, so the loop below polls for up to five seconds for
        // a file to appear.
        LogFacade.flush()

        val dir = File(app.filesDir, "nlog")
        var lines = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5000
        while (lines.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Only files whose names start with nlog_ count, so the backdated file is never read
            // here.
            lines = dir.listFiles()?.filter { it.name.startsWith("nlog_") }?.flatMap { it.readLines() } ?: emptyList()
        }
        val key = "PLACEHOLDER_KEY_".toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The same key bytes serve as the IV.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        // Each line is one Base64 string without line breaks. Once decrypted, its fields are
        // tab-separated: index 1 holds the level (5 for warn), index 5 the tag and index 6 the
        // message.
        val fields = String(cipher.doFinal(Base64.decode(lines.single(), Base64.NO_WRAP))).split("\t")
        assertEquals(listOf("5", "Reader", "page turned"), listOf(fields[1], fields[5], fields[6]))
        // a file older than the builder's one-day maxAge is removed
        assertTrue(!old.exists())
    }
}
