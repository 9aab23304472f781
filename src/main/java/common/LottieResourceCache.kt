/*
 * Keeps raw resources, read as strings, in memory under a status number, with -1 as the fallback
 * entry. prefetchLottie reads every entry of resourceIds into resourceCache on a GlobalScope
 * coroutine and sets prefetched only after all are stored. Until then getResource and
 * getFallbackResource return null for entries not yet loaded. clear empties the map but leaves
 * prefetched unchanged.
 */
package common

import app.theme.MineBookViewModel
import com.blankj.utilcode.util.ResourceUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Collections

object LottieResourceCache {

    /**
     * Synchronized because prefetchLottie writes it from a coroutine thread while getters may read
     * it from another thread.
     */
    val resourceCache: MutableMap<Int, String> = Collections.synchronizedMap(mutableMapOf())
    val resourceIds by lazy{
        mapOf(
            // fallback
            -1 to MineBookViewModel.lottieFallback,
            0 to MineBookViewModel.lottieStatusZero,
            1 to MineBookViewModel.lottieStatusOne,
            2 to MineBookViewModel.lottieStatusTwo,
            3 to MineBookViewModel.lottieStatusThree)
    }



    fun clear() {
        resourceCache.clear()
    }

    fun getFallbackResource(): String? {
        return if (resourceCache[-1] == null) {
            null
        } else {
            resourceCache[-1]!!
        }
    }

    fun getResource(id: Int): String? {
        return if (resourceCache[id] == null) {
            null
        } else {
            resourceCache[id]!!
        }
    }

    /**
     * Volatile so the coroutine's write is seen by readers on other threads.
     */
    @Volatile
    var prefetched = false

    fun prefetchLottie() {
        GlobalScope.launch {
            // return value is not used
            Dispatchers.IO
            resourceIds.forEach { (status, resId) ->
                resourceCache[status] = ResourceUtils.readRaw2String(resId)
            }
            prefetched = true
        }
    }
}
