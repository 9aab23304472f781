/*
 * Wraps PermissionManager checks and requests in top-level functions that turn its callback into
 * two lambdas, granted and denied. The plain request variants call showPermissionNotice after a
 * denial. That function maps the permission string to a display name through getPermissionName and
 * shows an AlertDialog whose confirm button opens the app's system settings page. The
 * WithoutNotice variants leave that dialog out. Multi-permission requests forward granted only
 * when every permission is granted, and their notice joins the denied list into one string, so
 * combined labels exist only for the concatenated keys written out in the two mapping functions.
 */
package com.alvetro.lantaro.logic.permission

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import permission.PermissionCallback
import permission.PermissionManager

/**
 * 检查是否拒绝权限
 *
 * @param context
 * @param permission
 * @return
 */
fun checkPermissionDeny(context: Context, permission: String): Boolean {
    return !PermissionManager.isGranted(context, permission)
}

/**
 * 检查是否拒绝权限
 *
 * @param context
 * @param permissions
 * @return
 */
fun checkPermissionsDeny(context: Context, permissions: Array<String>): Boolean {
    return !PermissionManager.isGrantedAll(context, arrayOf(permissions))
}

/**
 * 获取埋点记录权限类型
 *
 * @param permission
 * @return
 */
private fun getAmplitudePermissionType(permission: String): String {
    // Maps a permission string, or several joined together, to a short English label, and any
    // unmatched string yields "NA". Joined keys match only in the exact order written:
    // RECORD_AUDIO followed by CAMERA gives "Recording_Camera", while CAMERA followed by
    // RECORD_AUDIO falls through to "NA".
    return when (permission) {
        // The media permissions exist from API 33 (TIRAMISU); below that they get the "Storage"
        // label, the same as WRITE_EXTERNAL_STORAGE.
        Manifest.permission.READ_MEDIA_IMAGES ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                "Images"
            } else {
                "Storage"
            }
        Manifest.permission.READ_MEDIA_VIDEO ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                "Video"
            } else {
                "Storage"
            }
        Manifest.permission.RECORD_AUDIO -> "Recording"
        Manifest.permission.ACCESS_FINE_LOCATION -> "Location"
        // The last key is the three Bluetooth permissions joined in SCAN, CONNECT, ADVERTISE order
        // with no separator, which is what showPermissionNotice(context, List) builds when the
        // denied list comes in that order.
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE, "${Manifest.permission.BLUETOOTH_SCAN}${Manifest.permission.BLUETOOTH_CONNECT}${Manifest.permission.BLUETOOTH_ADVERTISE}" -> "Nearby Equipment"
        Manifest.permission.NEARBY_WIFI_DEVICES -> "Wifi"
        Manifest.permission.CAMERA -> "Camera"
        Manifest.permission.READ_MEDIA_AUDIO -> "Audio"
        Manifest.permission.ACCESS_COARSE_LOCATION -> "Location"
        Manifest.permission.READ_PHONE_STATE -> "DevInf"
        Manifest.permission.WRITE_EXTERNAL_STORAGE ->
            "Storage"
        Manifest.permission.RECORD_AUDIO + Manifest.permission.CAMERA -> "Recording_Camera"

        // Fine and coarse location joined in that order get the same label as either one alone.
        Manifest.permission.ACCESS_FINE_LOCATION + Manifest.permission.ACCESS_COARSE_LOCATION ->
            "Location"
        else -> "NA"
    }

}

/**
 * 获取权限名称
 *
 * @param permission
 * @return
 */
private fun getPermissionName(permission: String): String {
    // Gives the localized name used in the settings dialog, and an unmatched string yields an
    // empty name, so the dialog title and message then contain no permission word.
    return when (permission) {
        // Images and video share one name; before API 33 both fall back to the storage name, the
        // same as the WRITE_EXTERNAL_STORAGE branch.
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                "相册和视频"
            } else {
                "存储"
            }
        }
        Manifest.permission.READ_MEDIA_AUDIO -> "音频"
        Manifest.permission.ACCESS_COARSE_LOCATION -> "定位"
        // Fine location alone and fine plus coarse joined both get the location name, matching
        // coarse alone.
        Manifest.permission.ACCESS_FINE_LOCATION + Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION -> "定位"
        Manifest.permission.CAMERA -> "相机"
        Manifest.permission.READ_PHONE_STATE -> "设备信息"
        Manifest.permission.NEARBY_WIFI_DEVICES -> "Wifi"
        Manifest.permission.RECORD_AUDIO -> "录音"
        Manifest.permission.RECORD_AUDIO + Manifest.permission.CAMERA -> "录音和相机"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE, "${Manifest.permission.BLUETOOTH_SCAN}${Manifest.permission.BLUETOOTH_CONNECT}${Manifest.permission.BLUETOOTH_ADVERTISE}" -> "附近设备和蓝牙"
        else -> ""
    }

}

/**
 * 权限请求
 *
 * @param context
 * @param permission
 * @param descTitle
 * @param descContent
 * @param granted
 * @param denied
 */
fun requestPermission(
    context: Context,
    permission: String,
    descTitle: String,
    descContent: String,
    granted: (permissions: List<String>) -> Unit,
    denied: (permissions: List<String>) -> Unit
) {
    // Requests one permission with a rationale title and text. On denial, the caller's denied runs
    // first and then the settings dialog is shown, on every denial whatever doNotAskAgain says.
    PermissionManager.with(context)
        .permission(permission)
        .rationale(
            descTitle,
            descContent
        )
        .request(object : PermissionCallback {
            // allGranted is not checked here, so the list from the library goes straight to
            // granted.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                granted(permissions)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)
                showPermissionNotice(context, permission)
            }
        })
}

/**
 * 权限请求，无弹窗提示
 *
 * @param context
 * @param permission
 * @param granted
 * @param denied
 */
fun requestPermissionWithoutNotice(
    context: Context,
    permission: String,
    granted: (permissions: List<String>) -> Unit,
    denied: (permissions: List<String>) -> Unit
) {
    // Same flow as the rationale-free requestPermission, except that a denial only reaches denied
    // and no settings dialog appears.
    PermissionManager.with(context)
        .permission(permission)
        .request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                granted(permissions)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)
            }
        })
}

/**
 * 权限请求
 *
 * @param context
 * @param permissions
 * @param granted
 * @param denied
 */
fun requestPermissions(
    context: Context,
    permissions: Array<String>,
    granted: (permissions: List<String>) -> Unit,
    denied: (permissions: List<String>) -> Unit
) {
    // Requests several permissions at once. The denial notice is built from the denied list the
    // callback receives, not from the requested array.
    PermissionManager.with(context)
        .permissions(arrayOf(permissions))
        .request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // granted runs only when allGranted is true, so a partial grant produces no call
                // from this branch.
                if (allGranted) {
                    granted(permissions)
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)
                showPermissionNotice(context, permissions)

            }
        })
}

/**
 * 权限请求，无弹窗提示
 *
 * @param context
 * @param permissions
 * @param granted
 * @param denied
 */
fun requestPermissionsWithoutNotice(
    context: Context,
    permissions: Array<String>,
    granted: (permissions: List<String>) -> Unit,
    denied: (permissions: List<String>) -> Unit
) {
    // Same as requestPermissions but without the settings dialog after a denial.
    PermissionManager.with(context)
        .permissions(arrayOf(permissions))
        .request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    granted(permissions)
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)

            }
        })
}

/**
 * 显示权限提示
 *
 * @param context
 * @param permission
 */
fun showPermissionNotice(context: Context, permission: String) {
    // Any exception while building or showing the dialog is caught and printed, so it never
    // propagates into the permission callback that called this function.
    try {
        val permissionKey = getAmplitudePermissionType(permission)
        // One listener serves both buttons and acts only on BUTTON_POSITIVE, so the cancel button
        // just dismisses the dialog.
        val positiveButtonListener =
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //跳转到系统设置的应用详情页面
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + context.packageName)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    context.startActivity(intent.addFlags(FLAG_ACTIVITY_NEW_TASK))
                }
            }
        val permissionName = getPermissionName(permission)

        // Both format slots take the same name. For CAMERA, the title reads 开启相机权限 and the message
        // names 相机 twice.
        AlertDialog.Builder(context)
            .setTitle(String.format("开启%s权限", permissionName))
            .setMessage(
                String.format(
                    "此操作需要开启%1\$s权限！\n" +
                            "请到设置->应用->小星学堂->权限,打开%2\$s权限",
                    permissionName,
                    permissionName
                )
            )
            .setNegativeButton("取消", positiveButtonListener)
            .setPositiveButton("去开启", positiveButtonListener)
            .create()
            .show()
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * 显示权限提示
 *
 * @param context
 * @param permissions
 */
fun showPermissionNotice(context: Context, permissions: List<String>) {
    // Joins the permissions in list order with no separator. For example, [RECORD_AUDIO, CAMERA]
    // becomes the RECORD_AUDIO+CAMERA key that the mapping functions recognize, while an empty
    // list gives an empty string and a dialog with an empty name.
    var permission = ""
    permissions.forEach {
        permission += it
    }
    showPermissionNotice(context, permission)

}

/**
 * 权限请求，无弹窗提示
 *
 * @param context
 * @param permission
 * @param descTitle
 * @param descContent
 * @param granted
 * @param denied
 */
fun requestPermissionWithoutNotice(
    context: Context, permission: String, descTitle: String, descContent: String,
    granted: (permissions: MutableList<String>) -> Unit,
    denied: (permissions: MutableList<String>) -> Unit
) {
    // Passes the rationale title and text to PermissionManager but, unlike requestPermission with
    // the same parameters, shows no settings dialog after a denial.
    PermissionManager.with(context)
        .permission(permission)
        .rationale(
            descTitle,
            descContent
        )
        .request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                granted(permissions)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)
            }
        })
}

/**
 * 权限请求
 *
 * @param context
 * @param permission
 * @param granted
 * @param denied
 */
fun requestPermission(
    context: Context,
    permission: String,
    granted: (permissions: List<String>) -> Unit,
    denied: (permissions: List<String>) -> Unit
) {
    // Rationale-free counterpart of the first requestPermission, and it still shows the settings
    // dialog after every denial.
    PermissionManager.with(context)
        .permission(permission)
        .request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                granted(permissions)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied(permissions)
                showPermissionNotice(context, permission)
            }
        })
}
