/*
 * Callback taking a string list that ignores the list and logs a fixed warning.
 */
package com.alvetro.library.disney.detail

import app.log.Logger

internal object RecordPermissionDenied : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        Logger.warn("Robin", "获取录音权限失败")
    }
}
