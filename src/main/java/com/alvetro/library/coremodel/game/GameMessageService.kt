/*
 * Relays messages between the app and clients that bind to this service through Messenger. A
 * client registers its replyTo messenger with what 1 and unregisters with what 2. A client can
 * also post a ticket to RxBus with what 4 or write string preferences with what 5. Going out,
 * purchase results (3), share success (6), download results (7) and download progress (8) go to
 * every registered client. Any client whose send fails is dropped. The RxBus registration and the
 * download listener are attached in onCreate and removed in onDestroy.
 */
package com.alvetro.library.coremodel.game

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.alvetro.logging.Logger
import com.alvetro.library.common.util.PrefsUtil
import com.alvetro.library.coremodel.UserSession
import com.alvetro.library.coremodel.event.PurchaseResultEvent
import com.alvetro.library.coremodel.event.ShareSuccessEvent
import com.alvetro.library.coremodel.event.TicketEvent
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.VipEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe

class GameMessageService : Service() {

    private var mMessenger : Messenger? = null
    /**
     * Holds the reply messenger of each registered client. A client that registers twice appears
     * twice, and remove drops only one of those entries.
     */
    var mClients = arrayListOf<Messenger>()

    private val baseDownloadListener = BaseDownloadListener()

    /**
     * Handler of incoming messages from clients.
     */
    internal inner class IncomingHandler : Handler {
        // The no-argument super() binds the handler to the looper of the thread that constructs
        // it.
        constructor(context: Context) : super() {
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // register client
                1 -> {
                    // Each registration starts a download check, and its outcome reaches clients
                    // through BaseDownloadListener.
                    mClients.add(msg.replyTo)
                    checkDownload()
                }
                // unregister client
                2 -> mClients.remove(msg.replyTo)
                // ticket sent by a client
                4 -> {
                    // A missing "ticket" key yields null, and that null is still posted in the
                    // event.
                    val ticket = msg.data.getSerializable("ticket") as BookInfoTicket?
                    RxBus.getDefault().post(TicketEvent(ticket))
                }
                // store the given key/value pairs in shared preferences
                5 -> {
                    val editor = PrefsUtil.getPreferences().edit()
                    val ks = msg.data.keySet()
                    for (k in ks) {
                        // A value that is not a String reads back as null here.
                        editor.putString(k, msg.data.getString(k))
                    }
                    // commit writes synchronously before the next message is handled.
                    editor.commit()
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registering lets the @Subscribe methods below receive events; onDestroy unregisters to
        // match.
        RxBus.getDefault().register(this)
        DownloadManager.addListener(baseDownloadListener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug(TAG, "onStartCommand")
        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            // Only a start intent carrying pre_download=true triggers a download check.
            val preDownload = intent.getBooleanExtra("pre_download", false)
            if (preDownload) {
                checkDownload()
            }
        }
        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.debug(TAG, "[binding]")
        // Each bind creates a new Messenger, but every handler shares this service's mClients.
        mMessenger = Messenger(IncomingHandler(this))
        return mMessenger!!.binder
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        DownloadManager.removeListener(baseDownloadListener)
    }

    private fun checkDownload() {
        DownloadManager.checkDownload()
    }

    @Subscribe
    fun receivePurchase(event: PurchaseResultEvent) {
        Logger.debugWithData(TAG, "[receivePurchase]", event)
        // The loop walks backwards so removeAt(i) never shifts entries not yet visited. With three
        // clients, i runs 2, 1, 0, and removing index 1 leaves index 0 in place.
        var i = mClients.size
        while (--i >= 0) {
            try {
                val data = Bundle()
                // The class loader is needed so the receiver can unparcel the VipEntity.
                data.classLoader = VipEntity::class.java.classLoader
                // A new message is built for each client, and it carries the current VIP from
                // UserSession rather than anything from the event.
                val msg = Message.obtain(null, 3)
                data.putParcelable("vip", UserSession.getInstance().getVip())
                msg.setData(data)

                mClients[i].send(msg)
            } catch (e: RemoteException) {
                mClients.removeAt(i)
            }

        }
    }

    @Subscribe
    fun receiveShareSuccess(event: ShareSuccessEvent) {
        Logger.debugWithData(TAG, "[receiveShareSuccess]", event)
        var i = mClients.size
        while (--i >= 0) {
            try {
                // The message has what 6 and carries no payload.
                val msg = Message.obtain(null, 6)
                mClients[i].send(msg)
            } catch (e: RemoteException) {
                mClients.removeAt(i)
            }

        }
    }

    private inner class BaseDownloadListener : GameDownloadListener() {

        /**
         * The bundle holds the success flag, message and data under "download_*" keys.
         */
        override fun onResult(success: Boolean, msg: String?, data: String?) {
            Logger.debug("CocosBaseDownloadMgr", "[GameMessageService onResult]")
            val msgObj = Message.obtain(null, 7)
            val bundle = Bundle()
            bundle.putBoolean("download_result", success)
            bundle.putString("download_msg", msg)
            bundle.putString("download_data", data)
            msgObj.setData(bundle)
            sendMessage(msgObj)
        }

        override fun onProgress(progress: Float) {
            val msgObj = Message.obtain(null, 8)
            val bundle = Bundle()
            bundle.putFloat("download_progress", progress)
            msgObj.setData(bundle)
            sendMessage(msgObj)
        }

    }

    /**
     * Unlike the event handlers, any Exception here drops the client, and the same Message object
     * is sent to every client.
     */
    private fun sendMessage(msgObj: Message) {
        var i = mClients.size
        while (--i >= 0) {
            try {
                mClients[i].send(msgObj)
            } catch (e: Exception) {
                mClients.removeAt(i)
            }
        }
    }

    companion object {
        private val TAG = GameMessageService::class.java.name
    }
}
