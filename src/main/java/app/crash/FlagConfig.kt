/*
 * Holds two fixed switches: whether crash reporting is on and whether reports upload.
 */
package app.crash

open class FlagConfig(private val crashReportEnabled: Boolean, private val uploadEnabled: Boolean) {
    fun isCrashReportEnabled(): Boolean {
        return crashReportEnabled
    }

    fun isUploadEnabled(): Boolean {
        return uploadEnabled
    }

}
