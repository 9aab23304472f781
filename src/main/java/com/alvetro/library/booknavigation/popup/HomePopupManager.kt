/*
 * Queues home-screen popups by priority and shows at most one per showNextPopup call. Logging out
 * clears the queue, because the manager registers itself as a login listener when it is created.
 */
package com.alvetro.library.booknavigation.popup

import account.LoginListeners
import app.log.Logger
import java.util.TreeMap

class HomePopupManager : LoginListeners.LoginListener {

    var suspended = false

    /**
     * The comparator sorts ascending, so priority 1 is tried before 5; adding a task with an
     * existing priority replaces the earlier one.
     */
    private val popups: TreeMap<Int, HomePopupTask> =
        TreeMap { o1, o2 ->
            o1 - o2
        }

    init {
        // 注册账号监听，退出登录时清空弹窗
        LoginListeners.addListener(this)
    }

    override fun onLoggedOut() {
        popups.clear()
    }

    override fun onLoggedIn() {
    }

    fun addPopup(task: HomePopupTask?): HomePopupManager {
        task ?: return this
        popups[task.priority] = task
        return this
    }

    fun suspend(isSuspended: Boolean) {
        suspended = isSuspended
    }

    fun isSuspended(): Boolean {
        return suspended
    }

    fun clearAllPopups() {
        popups.clear()
    }

    fun showNextPopup() {
        val iterator = popups.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value

            Logger.debug("HomePriorityName", "${entry.key}  $value")

            // A task that cannot show yet stays queued for later calls, while a shown task is
            // removed and the loop stops.
            if (value.canShow()) {
                value.show(this)
                iterator.remove()
                break
            }
        }
    }

    fun resume() {
        showNextPopup()
    }
}
