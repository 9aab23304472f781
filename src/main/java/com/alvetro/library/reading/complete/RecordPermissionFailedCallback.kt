/*
 * Logs one fixed warning under the CompletedActivity tag whenever invoked, whatever list it
 * receives.
 */
package com.alvetro.library.reading.complete

import app.log.Logger

object RecordPermissionFailedCallback : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        Logger.warn("CompletedActivity", "获取录音权限失败")
    }
}
