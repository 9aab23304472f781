/*
 * Prints log records to Android logcat and splits long messages so that each piece fits the logcat
 * limit. The tag comes from the first stack frame outside the logging classes, and interceptors
 * are read from the builder on each log call.
 */
package logging

import android.os.Build
import android.util.Log
import com.lantaro.log.LogData
import facade.LogFacade
import helper.InterceptorHelper
import interceptor.Interceptor
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 基于Logcat的logger
 */
open class LogcatLogger(private val builder: LogcatBuilder) : AbstractLogger() {

    /**
     * These frames are skipped when the caller is searched for; a subclass of LogcatLogger is not
     * in this list.
     */
    private val ignoredClassNames = listOf(
        AbstractLogger::class.java.name,
        LogcatLogger::class.java.name,
        LogFacade::class.java.name
    )

    override val interceptors: List<Interceptor>
        get() = InterceptorHelper.sanitize(builder.interceptors)

    /**
     * A new stack is captured on every access, and first throws if every frame belongs to an
     * ignored class.
     */
    override val tag: String
        get() = Throwable().stackTrace.first { it.className !in ignoredClassNames }
            .let(::createStackElementTag)

    override fun write(logData: LogData) {
        if (logData.message.length < CHUNK_SIZE) {
            // Log has a length limit, so only short messages are printed at once
            Log.println(logData.level, logData.tag, logData.message)
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        val length = logData.message.length
        var i = 0
        // Take a 9000-character message with no newline: it prints 0–4000, 4000–8000 and
        // 8000–9000, then i++ makes i 9001 and the loop ends. When a newline is present, i++ skips
        // the newline character itself.
        while (i < length) {
            var newline = logData.message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + CHUNK_SIZE)
                Log.println(
                    logData.level,
                    logData.tag,
                    logData.message.substring(i, end)
                )
                i = end
            } while (i < newline)
            i++
        }
    }

    /**
     * Trailing anonymous-class suffixes are stripped from the simple name, so Foo$1$2 becomes Foo.
     */
    protected open fun createStackElementTag(element: StackTraceElement): String {
        var tag: String = element.className.substringAfterLast('.')
        val m: Matcher = anonymousClassPattern.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }

        // Tag length limit was removed in API 24.
        return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tag
        } else tag.substring(0, MAX_TAG_LENGTH)
    }

    class LogcatBuilder {

        internal val interceptors: ArrayList<Interceptor> = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor): LogcatBuilder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): LogcatLogger {
            return LogcatLogger(this)
        }


    }

    companion object {
        private val anonymousClassPattern = Pattern.compile("(\\$\\d+)+$")
    }
}


/**
 * This is the tag length limit that applies before API 24.
 */
private const val MAX_TAG_LENGTH = 23
/**
 * This is the longest piece write hands to a single Log.println call.
 */
private const val CHUNK_SIZE = 4000
