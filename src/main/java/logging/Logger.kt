/*
 * A logging contract in which every log argument is optional and defaults to null.
 */
package logging

/**
 * 提供log和flush功能的logger
 */
interface Logger {
    fun log(tag : String? = null, throwable: Throwable? = null, msg: String? = null, level: Int? = null, flag: Int? = null)

    fun flush()
}
