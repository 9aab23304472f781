/*
 * Fragment helpers. One adds a fragment to a container on the first call and only shows it on
 * later calls. The other opens a circle-unlock dialog whose unlock and finish events are forwarded
 * to caller lambdas, with the description and audio value passed through its arguments.
 */
package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog2.CircleUnlockDialog
import com.alvetro.library.common.widget.CircleUnlockView

fun <T : Fragment> T.addOrShowFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean = true
): T {
    // If fragmentManager is null, nothing happens and the receiver is still returned.
    fragmentManager?.apply {
        beginTransaction().apply {
            // isAdded decides between add and show. The tag names only the back-stack entry, and
            // that entry is recorded only on the first add.
            if (!fragment.isAdded) {
                add(containerId, fragment)
                if (addToBackStack) {
                    addToBackStack(tag)
                }
            } else {
                show(fragment)
            }
            // commit schedules the transaction rather than running it at once, so isAdded may
            // still be false right after this call.
            commit()
        }
    }
    return this
}

fun Fragment.showCircleUnlockDialog(
    unlock: () -> Unit,
    desc: String?,
    audioRaw: Int,
    onFinished: (() -> Unit)?
): Fragment {
    val dialog = CircleUnlockDialog.newInstance(
        object : CircleUnlockView.UnlockListener {
            override fun onUnlock() {
                unlock()
            }
        },
        object : CircleUnlockDialog.UnlockCallback {
            override fun onFinished() {
                onFinished?.invoke()
            }

        }
    )
    // desc may be null and is stored as null.
    Bundle().let {
        it.putString("desc", desc)
        it.putInt("audio_raw", audioRaw)
        dialog.arguments = it
    }
    // The dialog is shown on the parent fragment manager, under the dialog's own tag.
    dialog.show(parentFragmentManager, CircleUnlockDialog.getTag())
    return this
}
