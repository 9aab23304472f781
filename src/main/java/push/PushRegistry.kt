package push

import android.content.Context
import app.util6.AppContext

/**
 * What the push library keeps for the app (set by PushManager.createPush): the application
 * context and the callback told about registrations (PushTokenStore).
 */
object PushRegistry {

    private var appContext: Context? = null
    private var pushCallback: PushCallback? = null

    fun register(context: Context, callback: PushCallback) {
        appContext = context.applicationContext ?: context
        pushCallback = callback
    }

    fun context(): Context = appContext ?: AppContext.context

    fun callback(): PushCallback? = pushCallback
}
