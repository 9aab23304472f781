/*
 * Contract for a log sink: timed entry writes with thread details, identifier-tagged messages,
 * identifier and header setters, and flush.
 */
package app.logging

interface LoganCallback {
    fun writeEntry(tag: String, log: String, level: Int, flag: Int,
                   time: Long, threadName: String, isMainThread: Boolean)
    fun writeMessage(tag: String, log: String, level: Int,
                     threadName: String, identifier: String)
    fun setIdentifier(identifier: String)
    fun setHeaders(headers: LoganHeaders)
    fun flush()
}
