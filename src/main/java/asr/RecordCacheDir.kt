/*
 * Resolves the recording cache directory once, on first access, and returns that absolute path
 * thereafter.
 */
package asr

import app.context.AppContextHolder
import app.storage.StorageUtils

/**
 * 录音缓存路径管理
 */
object RecordCacheDir {
    private var cachePath: String = StorageUtils.getRecCacheDir(AppContextHolder.getContext()).absolutePath
    fun getCachePath(): String {
        return cachePath
    }
}
