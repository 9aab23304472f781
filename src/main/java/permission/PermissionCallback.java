package permission;

import java.util.List;

/**
 * The answer to a permission request (PermissionManager.request).
 */
public interface PermissionCallback {

    /** [permissions] were granted; [allGranted] when every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** [permissions] were refused; [doNotAskAgain] when the system will not ask again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
