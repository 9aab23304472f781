package app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells its listener when the screen turns on or off.
 */
class ScreenStateWatcher(private val context: Context) {

    interface Listener {
        fun onScreenOn()
        fun onScreenOff()
    }

    private var listener: Listener? = null
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun startWatch() {
        if (registered) return
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(receiver, filter)
        registered = true
    }

    fun stopWatch() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }
}
