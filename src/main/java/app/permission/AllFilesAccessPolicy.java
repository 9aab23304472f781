/*
 * Gives MANAGE_EXTERNAL_STORAGE its own handling on top of the base all-files policy. For that
 * permission it takes the granted state from Environment.isExternalStorageManager, never reports a
 * permanent denial, and builds a settings intent that falls back through two more screens when one
 * cannot be resolved. Any other permission goes unchanged to BaseAllFilesPolicy.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

class AllFilesAccessPolicy extends BaseAllFilesPolicy {

    private static boolean isAllFilesAccessGranted() {
        // Reads the system's all-files access state for this app, not a runtime permission grant.
        return Environment.isExternalStorageManager();
    }

    // Falls back from the app-specific screen to the general one, then to the app details screen.
    private static Intent createAllFilesAccessIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // Only this first, app-specific intent carries the package Uri. Each fallback below builds
        // a new Intent, so the data is not kept.
        intent.setData(PermissionUtils.getPackageUri(context));
        if (!PermissionUtils.canResolveIntent(context, intent)) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        // This checks whichever intent is current, so the app details screen is used only when
        // neither all-files screen resolves.
        if (!PermissionUtils.canResolveIntent(context, intent)) {
            intent = PermissionUtils.getAppDetailsIntent(context);
        }
        return intent;
    }

    @Override
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // This permission is never reported as permanently denied, whatever its current state.
            return false;
        }
        return super.isPermanentlyDenied(activity, permission);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return isAllFilesAccessGranted();
        }
        return super.checkPermission(context, permission);
    }

    @Override
    public Intent getSettingsIntent(Context context, String permission) {
        if (PermissionUtils.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return createAllFilesAccessIntent(context);
        }
        return super.getSettingsIntent(context, permission);
    }
}
