package support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.alvetro.library.disney.video.model.ReceiverWatcher

/**
 * Watches the network before a video plays: on mobile data the host asks first
 * (onMobileData), on any other connected network it goes on at once (onNotMobileData).
 * Registration delivers the current (sticky) connectivity state.
 */
class ReceiverWatcherImpl(context: Context) : ReceiverWatcher(context) {

    interface Callback {
        fun onNotMobileData()

        fun onMobileData()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun createIntentFilter(): IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun createReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            if (info == null || !info.isConnected) return
            if (info.type == ConnectivityManager.TYPE_MOBILE) {
                callback?.onMobileData()
            } else {
                callback?.onNotMobileData()
            }
        }
    }
}
