/*
 * Callbacks that report success by file name, progress, and failure.
 */
package app.widget.callback

interface Logger {
    fun onSuccess(md5FileName: String)
    fun onProgress(downloadUrl: String, totalProgress: Int, id: String)
    fun onFailure(code: String, msg: String)
}
