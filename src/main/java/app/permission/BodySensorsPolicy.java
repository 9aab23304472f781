/*
 * Extends the sensor policy with rules for background body-sensor access and for a group of five
 * permissions: notifications, nearby Wi-Fi devices and the three media reads. Background body
 * sensors counts as granted only together with foreground BODY_SENSORS. Its permanent denial is
 * judged on the foreground permission until that one is granted. The group of five uses the plain
 * granted check, and a permanent denial means not granted with no rationale to show. Any other
 * permission goes to BaseSensorPolicy.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

class BodySensorsPolicy extends BaseSensorPolicy {

    @Override
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND)) {
            // The background permission depends on the foreground one being granted first.
            if (!PermissionUtils.isGranted(activity, Manifest.permission.BODY_SENSORS)) {
                // For example, with BODY_SENSORS not granted and no rationale to show, this
                // returns true: the background request counts as permanently denied because its
                // prerequisite is.
                return !PermissionUtils.shouldShowRationale(activity, Manifest.permission.BODY_SENSORS);
            }
            // Once the foreground permission is granted, the background permission is judged on
            // its own grant and rationale state.
            return !PermissionUtils.isGranted(activity, permission)
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        }

        // The permissions in this list skip the base class and use the generic test below. Only
        // permissions outside the list are delegated.
        if (!PermissionUtils.isPermission(permission, Manifest.permission.POST_NOTIFICATIONS)
                && !PermissionUtils.isPermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES)
                && !PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_IMAGES)
                && !PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_VIDEO)
                && !PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_AUDIO)) {
            return super.isPermanentlyDenied(activity, permission);
        }

        return !PermissionUtils.isGranted(activity, permission)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND)) {
            // Both grants are required. For example, background granted but foreground not granted
            // gives false.
            return PermissionUtils.isGranted(context, Manifest.permission.BODY_SENSORS)
                    && PermissionUtils.isGranted(context, Manifest.permission.BODY_SENSORS_BACKGROUND);
        }
        // Each of these five permissions reports only its own grant state and never reaches the
        // base class.
        if (PermissionUtils.isPermission(permission, Manifest.permission.POST_NOTIFICATIONS)) {
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.isPermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES)) {
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_IMAGES)) {
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_VIDEO)) {
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.isPermission(permission, Manifest.permission.READ_MEDIA_AUDIO)) {
            return PermissionUtils.isGranted(context, permission);
        }

        return super.checkPermission(context, permission);
    }
}
