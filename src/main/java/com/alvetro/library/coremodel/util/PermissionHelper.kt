/*
 * Wraps the permission manager's request flow so each request is tagged with a category, logged as
 * a request event, and followed by a result event. Both request functions classify the array the
 * same way, log first, then hand the array to the manager. The granted and denied callbacks pass
 * the manager's lists on to the caller's lambdas. A denied recording permission on a
 * FragmentActivity opens the settings guide dialog instead of logging a refusal.
 */
package com.alvetro.library.coremodel.util

import app.analytics2.GuaReadingLogger
import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvetro.reading.proto.EventOuterClass
import app.dialog2.PermissionGuideDialog
import permission.PermissionCallback
import permission.PermissionManager

fun requestPermissions(
    context: Context,
    permissions: Array<String>,
    granted: (List<String>) -> Unit,
    denied: (List<String>) -> Unit
) {
    // The category comes from the first check that matches, so [CAMERA, RECORD_AUDIO] gives
    // "Recording". An array with none of the listed permissions leaves it empty, and that empty
    // type is still logged.
    var permissionType = ""
    if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
        || permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
        || permissions.contains(Manifest.permission.READ_MEDIA_AUDIO)
    ) {
        permissionType = "Storage"
    } else if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
        permissionType = "Recording"
    } else if (permissions.contains(Manifest.permission.CAMERA)) {
        permissionType = "Camera"
    }
    // The request event is logged before the manager is asked, so it is recorded whatever the
    // outcome.
    GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
        appAuthRequestBuilder.type = permissionType
    })
    PermissionManager
        .with(context)
        .permission(permissions)
        .request(object : PermissionCallback {
            override fun onGranted(list: List<String>, all: Boolean) {
                reportPermissionEvent(permissionType, "Permit")
                granted.invoke(list)
            }

            // The caller's denied lambda runs first, before any dialog or event, so it sees the
            // denial even when the dialog is skipped.
            override fun onDenied(list: List<String>, never: Boolean) {
                denied.invoke(list)
                // When RECORD_AUDIO is among the denied permissions, no "Refuse" event is sent and
                // the guide dialog takes its place; only a FragmentActivity can host that dialog.
                if (list.contains(Manifest.permission.RECORD_AUDIO) && context is FragmentActivity){
                    //录音权限需要拒絕才進入，不需要拒絕次數
                    if (!context.supportFragmentManager.isStateSaved) {
                        // This is skipped once the activity's state is saved, because showing a
                        // fragment after that point fails.
                        PermissionGuideDialog.newInstance(1)
                            .show(context.supportFragmentManager, "RecordPermissionSettingDialog")
                    }
                }else{
                    reportPermissionEvent(permissionType, "Refuse")
                }
            }
        })
}

/**
 * Same flow as requestPermissions, except that title and desc go to the manager's rationale step
 * before the request.
 */
fun requestPermissionsWithRationale(
    context: Context,
    permissions: Array<String>,
    title: String,
    desc: String,
    granted: (List<String>) -> Unit,
    denied: (List<String>) -> Unit
) {
    var permissionType = ""
    if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
        || permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
        || permissions.contains(Manifest.permission.READ_MEDIA_AUDIO)
    ) {
        permissionType = "Storage"
    } else if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
        permissionType = "Recording"
    } else if (permissions.contains(Manifest.permission.CAMERA)) {
        permissionType = "Camera"
    }
    GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
        appAuthRequestBuilder.type = permissionType
    })
    PermissionManager
        .with(context)
        .permission(permissions)
        .rationale(title, desc)
        .request(object : PermissionCallback {
            override fun onGranted(list: List<String>, all: Boolean) {
                reportPermissionEvent(permissionType, "Permit")
                granted.invoke(list)
            }

            override fun onDenied(list: List<String>, never: Boolean) {
                denied.invoke(list)
                if (list.contains(Manifest.permission.RECORD_AUDIO) && context is FragmentActivity){
                    //录音权限需要拒絕才進入，不需要拒絕次數
                    if (!context.supportFragmentManager.isStateSaved) {
                        PermissionGuideDialog.newInstance(1)
                            .show(context.supportFragmentManager, "RecordPermissionSettingDialog")
                    }
                }else{
                    reportPermissionEvent(permissionType, "Refuse")
                }

            }
        })
}

/**
 * Builds a result event carrying the category and the outcome, which the callbacks above pass as
 * "Permit" or "Refuse".
 */
fun reportPermissionEvent(type: String, result: String) {
    GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
        appAuthResultBuilder.type = type
        appAuthResultBuilder.result = result
    })
}

/**
 * Lets callers open the same guide dialog directly with any dialogType. It does nothing for a
 * non-FragmentActivity context or once the state is saved.
 */
fun showRecordPermissionSettingDialog(context: Context, dialogType: Int){
    if (context is FragmentActivity) {
        if (!context.supportFragmentManager.isStateSaved) {
            PermissionGuideDialog.newInstance(dialogType)
                .show(context.supportFragmentManager, "RecordPermissionSettingDialog")
        }
    }
}
