/*
 * Bridges in-process RxBus events and remote clients that bind through a Messenger. A client
 * registers by sending message 1 with its replyTo Messenger and unregisters with 2. Purchase
 * events then push message 3 carrying the current VIP entity, and share-success events push
 * message 6. Incoming message 4 is reposted on the bus as a BookTicketEvent, and message 5 writes
 * the bundle's strings to shared preferences. The clients list is shared by the handler and both
 * subscribers.
 */
package com.alvetro.library.booknavigation.detail

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.alvetro.log.Logger
import com.alvetro.library.common.util.SharedPrefsUtil
import com.alvetro.library.coremodel.AppState
import com.alvetro.library.coremodel.event.BookTicketEvent
import com.alvetro.library.coremodel.event.PurchaseEvent
import com.alvetro.library.coremodel.event.ShareSuccessEvent
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.VipEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe

class GameMessageService : Service() {

    /**
     * Set in onBind; each bind makes a new Messenger and handler, and all of them add to the same
     * clients list.
     */
    private lateinit var messenger: Messenger

    /**
     * Reply Messengers of registered clients, with no duplicate check, so a client that registers
     * twice receives each push twice.
     */
    val clients = ArrayList<Messenger>()

    companion object {
        private val TAG = GameMessageService::class.java.name
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy, so the subscribers below stay active for the
        // service's lifetime.
        RxBus.getDefault().register(this)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.log(TAG, "[binding]")
        messenger = Messenger(IncomingHandler(this))
        return messenger.binder
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe
    fun receivePurchase(event: PurchaseEvent) {
        Logger.log(TAG, "[receivePurchase]", event)
        // Walking from the end lets a dead client be removed without shifting the indices still to
        // visit; size 3 visits 2, 1, 0.
        var index = clients.size
        while (--index >= 0) {
            try {
                val bundle = Bundle()
                bundle.classLoader = VipEntity::class.java.classLoader
                val resp = Message.obtain(null, 3)
                // The payload is read from AppState when the message is sent, not taken from the
                // event.
                bundle.putParcelable("vip", AppState.get().getVipEntity())
                resp.data = bundle
                clients[index].send(resp)
            } catch (e: RemoteException) {
                // 客户端已不存活
                clients.removeAt(index)
            }
        }
    }

    @Subscribe
    fun receiveShareSuccess(event: ShareSuccessEvent) {
        Logger.log(TAG, "[receiveShareSuccess]", event)
        var index = clients.size
        while (--index >= 0) {
            try {
                // Carries no data; the code 6 alone is the signal.
                val resp = Message.obtain(null, 6)
                clients[index].send(resp)
            } catch (e: RemoteException) {
                // 客户端已不存活
                clients.removeAt(index)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    inner class IncomingHandler(context: Context) : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    clients.add(msg.replyTo)
                }
                2 -> {

                    // Removes the first entry equal to replyTo; an unregistered sender leaves the
                    // list unchanged.
                    clients.remove(msg.replyTo)
                }
                4 -> {
                    // The nullable cast means a missing key posts an event with a null ticket.
                    val ticket = msg.data.getSerializable("ticket") as BookInfoTicket?
                    RxBus.getDefault().post(BookTicketEvent(ticket))
                }
                5 -> {
                    val ed = SharedPrefsUtil.getInstance().edit()
                    val bundle = msg.data
                    val keys = bundle.keySet()
                    keys.forEach {
                        // Bundle.getString returns null for any value that is not a String.
                        ed.putString(it, bundle.getString(it))
                    }
                    ed.commit()
                }
                else -> {
                    // Unknown codes, including 3 and 6, which this service only sends, fall
                    // through to the default handling.
                    super.handleMessage(msg)
                }
            }
        }
    }
}
