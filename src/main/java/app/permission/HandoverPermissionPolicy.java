/*
 * Handles ACCEPT_HANDOVER itself: it counts as granted when the system has granted it, and as
 * permanently denied when it is neither granted nor due a rationale. Every other permission goes
 * to BasePermissionPolicy.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

class HandoverPermissionPolicy extends BasePermissionPolicy {

    @Override
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            // For example, not granted with no rationale to show returns true. Not granted but
            // with a rationale due returns false.
            return !PermissionUtils.isGranted(activity, permission)
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        }
        return super.isPermanentlyDenied(activity, permission);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            return PermissionUtils.isGranted(context, permission);
        }
        return super.checkPermission(context, permission);
    }
}
