/*
 * Runs submitted tasks on one thread pool shared through instance; the pool is created on the
 * first execute call.
 */
package app.device2

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 任务：管理后台任务
 */
class BackgroundExecutor private constructor() {

    private var executor: ThreadPoolExecutor? = null

    /**
     * Synchronized so that concurrent first calls create only one pool.
     */
    @Synchronized
    fun execute(task: Runnable) {
        if (null == executor) {
            // Five core threads, at most ten, and a queue of ten; once all ten threads are busy
            // and the queue is full, execute throws the pool's rejection.
            executor = ThreadPoolExecutor(5, 10, 1L, TimeUnit.HOURS, LinkedBlockingQueue<Runnable>(10))
        }
        executor!!.execute(task)
    }

    companion object {
        @JvmStatic
        val instance = BackgroundExecutor()
    }
}
