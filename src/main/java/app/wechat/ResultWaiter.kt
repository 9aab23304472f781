/*
 * One shared slot and condition through which a background thread blocks until a broadcast
 * receiver stores a response Bundle and signals.
 */
package app.wechat

import android.os.Bundle
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

// 用于等待结果的工具类
object ResultWaiter {
    private val lock: ReentrantLock by lazy { ReentrantLock() }
    private val condition: Condition by lazy { lock.newCondition() }
    var result: Bundle? = null

    fun signalResult() {
        lock.lock()
        condition.signal()
        lock.unlock()
    }

    fun awaitResult() {
        result = null
        lock.lock()
        // The loop rechecks result after each wakeup, so a signal that leaves result null sends
        // the caller back to waiting; await releases the lock while it waits.
        while (result == null) {
            condition.await()
        }
        lock.unlock()
    }
}
