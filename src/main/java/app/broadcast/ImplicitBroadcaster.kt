package app.broadcast

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import pushapi.BroadcastSender

/**
 * 发送隐式广播
 */
class ImplicitBroadcaster : BroadcastSender {

    /**
     * No component: any receiver in this package whose filter matches the action and the
     * package-name category gets it.
     */
    override fun send(context: Context, action: String, data: Parcelable) {
        val intent = Intent(action)
        intent.putExtra("com.alvetro.library.push_data", data)
        intent.addCategory(context.packageName)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

}
