package app.upgrade

import android.app.Activity
import com.blankj.utilcode.util.IntentUtils
import java.io.File

/**
 * Hands the downloaded APK to the system installer (through utilcode's file provider).
 */
fun install(activity: Activity, apkPath: String) {
    activity.startActivity(IntentUtils.getInstallAppIntent(File(apkPath)))
}
