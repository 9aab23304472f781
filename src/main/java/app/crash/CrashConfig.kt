/*
 * Adds Bugly setup values to the two enable flags: app id, upload-process and channel settings,
 * whether crash callbacks run, and the cap on recorded activity events.
 */
package app.crash

class CrashConfig(crashReportEnabled: Boolean, uploadEnabled: Boolean,
                  private val appId: String,
                  private val uploadProcess: Boolean, private val appChannel: String?,
                  private val crashHandleEnabled: Boolean,
                  private val maxActivityInfo: Int
) : FlagConfig(crashReportEnabled, uploadEnabled) {

    fun appId(): String {
        return appId
    }

    fun isUploadProcess(): Boolean {
        return uploadProcess
    }

    fun appChannel(): String? {
        return appChannel
    }

    fun isCrashHandleEnabled(): Boolean {
        return crashHandleEnabled
    }

    /**
     * Used as the capacity of the recorder's bounded activity queue.
     */
    fun maxActivityInfo(): Int {
        return maxActivityInfo
    }

}
