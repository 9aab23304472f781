/*
 * Callback pair used by CocosPackageDownloader to report progress and the final result.
 */
package app.cocos

interface DownloadListener {
    fun onProgress(progress : Float)
    fun onFinished(success : Boolean, errReason : String?, cocosPackageDir : String?)
}
