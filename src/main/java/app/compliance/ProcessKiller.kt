/*
 * Kills this app's own secondary processes by name. Each method gets the ActivityManager, takes
 * the process list returned by ProcessListHook.filterRunningAppProcesses, and kills every entry
 * whose name equals the package name plus a colon and a suffix. killGameProcess runs that loop for
 * "ggr_game", and killCardGameProcess passes "ggr_cardgame" to killProcessByName.
 */
package app.compliance

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.util6.AppContext

/**
 * Desc  用来关闭指定进程名进程
 */
object ProcessKiller {

    /**
     * 杀掉游戏进程
     */
    fun killGameProcess() {
        val am = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos = ProcessListHook.filterRunningAppProcesses(am)
        for (process in infos) {
            if (process.processName == AppContext.context.packageName + ":ggr_game") {
                Process.killProcess(process.pid)
            }
        }
    }

    /**
     * 杀掉卡牌进程
     */
    fun killCardGameProcess() {
        killProcessByName("ggr_cardgame")
    }

    fun killProcessByName(pName: String) {
        val am = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infos = ProcessListHook.filterRunningAppProcesses(am)
        for (process in infos) {
            // A colon is always added, so for pName "x" only "<packageName>:x" matches and the
            // main process can never match.
            if (process.processName == AppContext.context.packageName + ":" + pName) {
                Process.killProcess(process.pid)
            }
        }
    }
}
