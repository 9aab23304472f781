package paths

import facade.LogFacade
import java.io.File

/**
 * Where the Logan logger writes when its builder names no directory or file.
 */
object LogPaths {
    /**
     * The "nlog" folder in the app's files directory (the application given to the log facade's
     * init).
     */
    fun defaultDirectory(): String =
        File(LogFacade.application!!.filesDir, "nlog").absolutePath

    fun defaultFileName(): String = "nlog"
}
