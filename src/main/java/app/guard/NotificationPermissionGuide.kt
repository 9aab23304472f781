/*
 * Asks for the notification permission on Android 13 and later when notifications are off, at most
 * once while this object lives, and shows a dialog that points to the app's settings page if the
 * request is denied. requestNotificationPermission checks the gate, sets the shared requested flag
 * and hands a callback to the permission requester; a denial calls showPermissionDialog, whose
 * buttons both route to openAppSettings.
 */
package app.guard

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import permission.PermissionCallback
import permission.PermissionManager as PermissionRequester

object NotificationPermissionGuide {
    /**
     * Set before the request is sent, so later calls skip asking even if the user never answered.
     */
    private var requested = false

    class NotificationPermissionCallback(private val context: Context) : PermissionCallback {
        override fun onDenied(permissions: List<String?>, quick: Boolean) {
            showPermissionDialog(context)
        }

        override fun onGranted(permissions: List<String?>, quick: Boolean) {
        }
    }

    fun requestNotificationPermission(context: Context) {
        if (shouldRequestPermission(context)) {
            requested = true
            PermissionRequester.with(context)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(NotificationPermissionCallback(context))
        }
    }

    private fun shouldRequestPermission(context: Context): Boolean {
        // SDK 33 is where POST_NOTIFICATIONS became a runtime permission; below it this method
        // never asks.
        return Build.VERSION.SDK_INT >= 33 && !requested && !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun showPermissionDialog(context: Context) {
        try {
            // One listener serves both buttons; openAppSettings acts only on the positive button,
            // so cancel just closes the dialog.
            val cancelClickListener =
                DialogInterface.OnClickListener { di, i -> openAppSettings(context, di, i) }
            val title = java.lang.String.format("开启%s权限", "通知")
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            val message = java.lang.String.format(
                "此操作需要开启%1\$s权限！\n请到设置->应用->绘本星球->权限,打开%2\$s权限",
                "通知", "通知"
            )
            builder.setMessage(message)
            builder.setNegativeButton("取消", cancelClickListener)
            builder.setPositiveButton("去开启", cancelClickListener)
            val dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAppSettings(context: Context, dialogInterface: DialogInterface, i: Int) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:${context.packageName}")).also {
                    // NEW_TASK is added because the context passed in may not be an Activity.
                    context.startActivity(
                        it.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    )
                }
        }
    }
}
