package bootstrap

import processutil.ProcessUtils

/**
 * Tells whether this process skips the app's setup. The main process (named after the package)
 * and the game process run it; any other sub-process (`package:name`) started for a stand-alone
 * component, such as a push service, skips it.
 */
object ProcessGuard {

    fun shouldSkipInit(): Boolean {
        val name = ProcessUtils.currentProcessName() ?: return false
        return name.contains(":") && !name.endsWith(":ggr_game")
    }
}
