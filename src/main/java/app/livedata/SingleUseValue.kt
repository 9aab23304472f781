/*
 * Holds one value that the first take returns; every later take returns null.
 */
package app.livedata

/**
 * 用于保证数据只能被消费一次，避免重复消费的问题;
 * 调用take消费数据，若该value之前已被消费过，则返回null
 **/
open class SingleUseValue<T>(private val value: T?) {
    private var consumed = false

    fun take(): T? {
        return if (consumed) null else {
            consumed = true
            value
        }
    }
}
