package pushapi

import android.content.Context
import android.os.Parcelable

/**
 * Hands a push event ([action], with its data) to the app's push receiver (ImplicitBroadcaster,
 * ExplicitBroadcaster).
 */
interface BroadcastSender {
    fun send(context: Context, action: String, data: Parcelable)
}
