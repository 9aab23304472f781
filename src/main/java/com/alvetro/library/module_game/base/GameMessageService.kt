/*
 * Runs a bound service that relays messages between client Messengers, the app's event bus and the
 * game package downloader. Clients join the clients list by sending what 1 with a replyTo, which
 * also starts a download, and leave with what 2. Downloader callbacks and bus events are then
 * pushed back to every listed client. Incoming what 5 stores strings in preferences, and what 4
 * republishes a lesson ticket on the bus. The downloader listener and the bus subscription stay
 * active from onCreate to onDestroy.
 */
package com.alvetro.library.module_game.base

import account.AccountCenter
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.cocos.CocosPackageDownloader
import app.cocos.DownloadListener
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.VipEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.event.ShareSuccessEvent
import event.LessonCompleteEvent
import com.alvetro.library.coremodel.event.PurchaseEvent
import app.log.Logger
import app.util6.PreferenceStore

class GameMessageService : Service() {
    companion object {
        private val TAG = GameMessageService::class.java.name
    }

    private fun startPreDownload() {
        CocosPackageDownloader.startDownload()
    }

    /**
     * Forwards a finished download as what 7, with result, message and data in the bundle, and
     * progress as what 8, with a float.
     */
    private val downloadListener                       = object : DownloadListener {
        override fun onFinished(success: Boolean, msg: String?, data: String?) {
            Logger.debug("CocosBaseDownloadMgr", "[GameMessageService onResult]")
            broadcastMessage(Message.obtain(null, 7).apply {
                val bundle = Bundle()
                bundle.putBoolean("download_result", success)
                bundle.putString("download_msg", msg)
                bundle.putString("download_data", data)
                this.data = bundle
            })
        }

        override fun onProgress(progress: Float) {
            broadcastMessage(Message.obtain(null, 8).apply {
                val bundle = Bundle()
                bundle.putFloat("download_progress", progress)
                this.data = bundle
            })
        }
    }

    private fun broadcastMessage(message: Message) {
        // Walks from the end so that removeAt(i) only shifts entries already visited. With three
        // clients and index 1 failing, index 0 is still sent next. Any exception drops that
        // client, not only RemoteException.
        for (i in clients.size - 1 downTo 0) {
            try {
                clients[i].send(message)
            } catch (e: Exception) {
                //客户端已经销毁
                clients.removeAt(i)
            }
        }
    }

    private lateinit var messenger  : Messenger
    /**
     * Reply Messengers of registered clients, read and pruned by every outgoing send.
     */
    val clients    = ArrayList<Messenger>()

    inner class IncomingHandler(context: Context) : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1        -> {
                    // Registering the same replyTo twice adds two entries, and one what 2 removes
                    // only the first.
                    clients.add(msg.replyTo)
                    //提前下载资源吧
                    startPreDownload()
                }
                2       -> {
                    clients.remove(msg.replyTo)
                }
                5     -> {
                    val preferences = PreferenceStore.getPrefs().edit()
                    val data = msg.data
                    // Every key is read as a String, so a value of another type reads as null, and
                    // putString with null removes that preference. commit writes all keys together
                    // before the handler returns.
                    for (key in data.keySet()) {
                        preferences.putString(key, data.getString(key))
                    }
                    preferences.commit()
                }
                4                -> {
                    val data = msg.data
                    // A missing entry or one that is not a BookInfoTicket makes this cast throw
                    // inside the handler.
                    val ticket = data.getSerializable("ticket") as BookInfoTicket
                    RxBus.getDefault().post(LessonCompleteEvent(ticket))
                }
                else                                         -> {
                    super.handleMessage(msg)
                }
            }

        }
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.debug(TAG, "[binding]")
        // Each bind builds a fresh handler. Handler() with no looper uses the main looper, since
        // onBind runs on the main thread.
        messenger = Messenger(IncomingHandler(this))
        return messenger.binder
    }

    override fun onCreate() {
        super.onCreate()
        RxBus.getDefault().register(this)
        CocosPackageDownloader.addListener(downloadListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        CocosPackageDownloader.removeListener(downloadListener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug(TAG, "onStartCommand")
        super.onStartCommand(intent, flags, startId)
        // Only an explicit true pre_download extra starts a download. START_NOT_STICKY means the
        // system does not restart a killed service with a null intent.
        intent?.let {
            if (it.getBooleanExtra("pre_download", false)) {
                startPreDownload()
            }
        }
        return Service.START_NOT_STICKY
    }

    /**
     * Sends the account's current VIP data as what 3, building a new message for each client. Here
     * only a RemoteException drops a client.
     */
    @Subscribe
    fun receivePurchase(event: PurchaseEvent) {
        Logger.debug(TAG, "[receivePurchase]", event)
        for (i in clients.size - 1 downTo 0) {
            try {
                val bundle = Bundle()
                bundle.setClassLoader(VipEntity::class.java.classLoader)
                val message = Message.obtain(null, 3)
                bundle.putParcelable("vip", AccountCenter.instance.vip)
                message.data = bundle
                clients[i].send(message)
            } catch (e: RemoteException) {
                clients.removeAt(i)
            }
        }
    }

    /**
     * Sends an empty what 6 to each client on share success, pruning failed clients the same way.
     */
    @Subscribe
    fun receiveShareSuccess(event: ShareSuccessEvent) {
        Logger.debug(TAG, "[receiveShareSuccess]", event)
        for (i in clients.size - 1 downTo 0) {
            try {
                val message = Message.obtain(null, 6)
                clients[i].send(message)
            } catch (e: RemoteException) {
                clients.removeAt(i)
            }
        }
    }
}
