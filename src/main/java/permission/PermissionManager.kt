/*
 * Builds a request step by step; request then splits the permissions into held and missing ones.
 * When any is missing, it may show a rationale dialog. It then adds a headless RequestFragment
 * carrying all requested permissions and the callback. The fragment asks the system in onCreate,
 * turns the result into at most one onGranted and one onDenied call, and removes itself.
 */
package permission

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: `PermissionManager.with(context).permission(...).rationale(...).request(callback)`.
 * Permissions already held are answered at once; the others are asked from the user through the
 * activity (a FragmentActivity), after the rationale when one is given. Without an activity the
 * missing permissions are answered as denied.
 */
class PermissionManager private constructor(private val context: Context) {

    private var permissions: Array<out String> = emptyArray()
    private var rationaleTitle: String? = null
    private var rationaleDesc: String? = null

    fun permission(permission: String): PermissionManager {
        this.permissions = arrayOf(permission)
        return this
    }

    fun permission(permissions: Array<String>): PermissionManager {
        this.permissions = permissions
        return this
    }

    fun rationale(title: String, desc: String): PermissionManager {
        rationaleTitle = title
        rationaleDesc = desc
        return this
    }

    fun request(callback: PermissionCallback) {
        // An empty permission list gives an empty denied list, so the callback receives onGranted
        // with an empty list and true.
        val denied = permissions.filter { !isGranted(context, it) }
        if (denied.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        val activity = context as? FragmentActivity
        // Once the activity's state is saved, no request is started; the missing permissions are
        // reported denied with doNotAskAgain false.
        if (activity == null || activity.supportFragmentManager.isStateSaved) {
            callback.onDenied(denied, false)
            return
        }
        if (rationaleTitle != null) {
            // The cancel button and a back dismissal both report the missing permissions denied;
            // only OK goes on to ask.
            AlertDialog.Builder(activity)
                .setTitle(rationaleTitle)
                .setMessage(rationaleDesc)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask(activity, callback) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onDenied(denied, false) }
                .setOnCancelListener { callback.onDenied(denied, false) }
                .show()
        } else {
            ask(activity, callback)
        }
    }

    private fun ask(activity: FragmentActivity, callback: PermissionCallback) {
        val fragment = RequestFragment()
        // Passes every requested permission, held ones included, so held ones come back granted in
        // the result.
        fragment.permissions = permissions.map { it }.toTypedArray()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** Asks the user once it is attached, answers the callback and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The callback lives only in memory; a fragment recreated by the system has none, so
            // it removes itself without asking.
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // Permissions are kept by index of their result; getOrNull counts a missing result as
            // not granted.
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            // An empty result array means the request was interrupted; every requested permission
            // is then reported denied, and never stays false.
            val interrupted = permissions.isEmpty()
            val denied = if (interrupted) this.permissions.toList() else permissions.filter { it !in granted }
            val cb = callback
            // Cleared before answering, so a later result cannot reach the callback again.
            callback = null
            if (denied.isEmpty()) {
                cb?.onGranted(granted, true)
            } else {
                // True only when no denied permission would show a rationale; for example, camera
                // denied with shouldShowRequestPermissionRationale false gives true.
                val never = !interrupted && denied.none { shouldShowRequestPermissionRationale(it) }
                // On a partial result, onGranted(granted, false) comes first, then onDenied.
                if (granted.isNotEmpty()) cb?.onGranted(granted, false)
                cb?.onDenied(denied, never)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PermissionManager.RequestFragment"
            const val REQUEST_CODE = 0x5E
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): PermissionManager = PermissionManager(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGrantedAll(context: Context, permissions: Array<String>): Boolean =
            permissions.all { isGranted(context, it) }
    }
}
