/*
 * Per-unzip state: a buffer of bufferSize bytes, status and byte counters, and a listener held
 * only weakly.
 */
package app.util6

import app.widget.callback.Logger as UnzipFileInterface
import java.lang.ref.WeakReference

/**

 * 功   能: 解压缩参数
 */
class UnzipArgs(private val bufferSize: Int) {
    lateinit var callbackRef: WeakReference<UnzipFileInterface>
    val buffer: ByteArray = ByteArray(bufferSize)
    var status = 0
    var totalBytes = 0L

    constructor(bufferSize: Int, unzipFileInterface: UnzipFileInterface) : this(bufferSize) {
        setCallback(unzipFileInterface)
    }

    fun setCallback(callback: UnzipFileInterface) {
        this.callbackRef = WeakReference(callback)
    }

    /**
     * Throws if setCallback was never called. Once the listener has been collected, the call is
     * silently skipped.
     */
    fun notifyCallback(url: String, result: Int, id: String) {
        callbackRef.get()?.onProgress(url, result, id)
    }
}
