/*
 * Callbacks for a download's start, integer progress, success path or failure message.
 */
package download

interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onSuccess(path: String)
    fun onFailure(message: String)
}
