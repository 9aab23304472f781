/*
 * Hosts a Cocos2d-x game. onCreate reads a BookInfoTicket from the intent, binds
 * GameMessageService, and shows the subclass's loading dialog. Talk with the service goes through
 * Messengers: connecting sends what=1 with replyMessenger, sendTicket sends 4, and unbinding sends
 * 2. GameMessageHandler receives 3 (purchase), 6 (share), 7 (download result) and 8 (download
 * progress). A successful result starts rendering from the unzipped path. A failure logs, shows a
 * toast and backs out. mLoadingGameDialog is lateinit and only assigned in onCreate, so the
 * progress, back and destroy paths depend on onCreate having run.
 */
package com.alvetro.library.module_game

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import analytics.nullToNA
import app.device2.StoragePaths
import app.loading.LoadingDialogBase
import app.loading.LoadingEventLogger
import app.log.Logger
import app.util6.AppText
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.module_game.base.GameMessageService
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxHelper
import router.RouteManager

abstract class BaseGameActivity: Cocos2dxActivity() {

    companion object {
        private const val TAG = "GameActivity"
    }

    private lateinit var mLoadingGameDialog: LoadingDialogBase

    /**
     * Set when the loading dialog is shown. logGameSuccess reports elapsed milliseconds: shown at
     * 10,000 and succeeded at 13,500 gives "3500".
     */
    private var startTime = 0L

    private fun setBlackBackground() {
        // 设置全屏黑色背景
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.BLACK))
    }

    fun hideLoadingBackground() {
        runOnUiThread {
            onLoadingHidden()
        }
    }

    private fun onLoadingHidden() {
    }

    var ticket: BookInfoTicket? = null
        private set

    abstract fun getGameId(): String

    abstract fun getGameCategory(): String

    /**
     * Created on the activity's main looper. Pause and resume of the game are posted here, and
     * onDestroy clears whatever is still queued.
     */
    private val handler = Handler()

    private var serviceMessenger: Messenger? = null
    private var serviceBound: Boolean = false
    /**
     * Holds bindService's return value. unbindGameService acts if either flag is set, so it
     * unbinds even when onServiceConnected never ran.
     */
    private var bindRequested: Boolean = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            try {
                serviceMessenger = Messenger(service)
                serviceBound = true
                // Message what=1 hands replyMessenger to the service so it can send messages 3, 6,
                // 7 and 8 back. If sending fails, the exception is swallowed.
                val msg = Message.obtain(null, 1)
                msg.replyTo = replyMessenger
                serviceMessenger?.send(msg)
            } catch (e: Exception) {
                // 注册失败时忽略
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            serviceMessenger = null
            serviceBound = false
        }
    }
    val replyMessenger: Messenger get() = _replyMessenger
    /**
     * Built during construction, so it already exists by the time any bind callback reads
     * replyMessenger.
     */
    private val _replyMessenger = Messenger(GameMessageHandler())

    /**
     * ReceiverCallback
     */
    inner class GameMessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                3 -> {
                    // The class loader is set before getParcelable so the bundle can unmarshal
                    // VipEntity from the cross-process message.
                    msg.data.classLoader = VipEntity::class.java.classLoader
                    val vip = msg.data.getParcelable<VipEntity>("vip")
                    ReadingJsb.onPurchasedSuccess(vip)
                }
                6 -> {
                    ReadingJsb.onShareSuccess()
                }
                7 -> {
                    onDownloadResult(msg.data)
                }
                8 -> {
                    onDownloadProgress(msg.data)
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private fun onDownloadProgress(bundle: Bundle?) {
        bundle?.let {
            // A missing key reads as 0f.
            val progress = it.getFloat("download_progress")
            runOnUiThread {
                updateLoadingProgress(progress)
            }
        }
    }

    private fun updateLoadingProgress(progress: Float) {
        mLoadingGameDialog.setProgress(progress)
    }

    private fun onDownloadResult(bundle: Bundle?) {
        Logger.debug("CocosBaseDownloadMgr", "[BaseGameActivity onResult]")
        bundle?.let {
            val result = bundle.getBoolean("download_result")
            val msg = bundle.getString("download_msg")
            val data = bundle.getString("download_data")
            if (result) {
                // A null data path is passed on as an empty string.
                startGame(data ?: "")
            } else {
                logGameEvent("Fail", msg.nullToNA(), "NA")
                onDownloadFailed()
            }
        }
    }

    /**
     * 预加载失败
     */
    private fun onDownloadFailed() {
        ToastUtils.showToast("网络不给力，请重试", 1)
        // Because of the override below, this only leaves while the loading dialog is still
        // showing.
        onBackPressed()
    }

    private fun pauseCocosGame() {
        ReadingJsb.pauseGame()
    }

    private fun resumeCocosGame() {
        ReadingJsb.resumeGame()
    }

    @Throws(RemoteException::class)
    fun sendTicket(ticket: BookInfoTicket?) {
        val msg = Message.obtain(null, 4)
        val bundle = Bundle().apply {
            putSerializable("ticket", ticket)
        }
        msg.data = bundle
        msg.replyTo = replyMessenger
        // If the service is not connected yet, the messenger is null and the ticket is silently
        // dropped.
        serviceMessenger?.send(msg)
    }

    private fun registerEventLogger() {
        logEventByProto(GuaReadingLogger) {
            devWillLoadCcocos2DBuilder
        }
    }

    private fun logGameEvent(result: String, message: String, extra: String) {
        LoadingEventLogger.loggerLoadingResult(getGameCategory(), getGameId(), ticket?.detail?._id, result, message, extra)
    }

    fun setCocosProgress(progress: Int) {
        Logger.warn(TAG, "[sendCocosProgress] progress:%s", progress.toFloat())
        mLoadingGameDialog.setProgress(progress.toFloat())
    }

    fun logGameSuccess() {
        logGameEvent("Success", "NA", (System.currentTimeMillis() - startTime).toString())
    }

    private fun startGame(unzipFilePath: String) {
        Logger.warn(TAG, "[ShowGame]unzipFilePath:%s", unzipFilePath)
        registerEventLogger()
        // The resource path is set before rendering starts, so the game loads from the unzipped
        // files.
        setResPath(unzipFilePath)
        startRenderGame()
        Cocos2dxHelper.setKeepScreenOn(true)
    }

    private fun showLoadingDialog() {
        startTime = System.currentTimeMillis()
        LoadingEventLogger.loggerLoadingView(getGameCategory(), getGameId(), ticket?.detail?._id)
        mLoadingGameDialog = createLoadingDialog()
        mLoadingGameDialog.setCallBack(object : LoadingDialogBase.BackPressCallback {
            override fun onBackPressed() {
                // A back press inside the dialog finishes the activity directly, bypassing the
                // override below.
                this@BaseGameActivity.finish()
            }
        })
        mLoadingGameDialog.show()
    }

    private fun unbindGameService() {
        if (serviceBound || bindRequested) {
            // Message what=2 lets the service forget this replyMessenger before the unbind.
            // Clearing both flags makes a second call, such as from onDestroy after onStop, do
            // nothing.
            val msg = Message.obtain(null, 2)
            msg.replyTo = replyMessenger
            serviceMessenger?.send(msg)
            unbindService(serviceConnection)
            serviceBound = false
            bindRequested = false
        }
    }

    fun hideLoadingDialog() {
        runOnUiThread {
            setBlackBackground()
        }
        Logger.warn(TAG, "[dismissLoadingView]")
        // The background change is posted to the UI thread, but onLoadingDone runs on whichever
        // thread called this method.
        mLoadingGameDialog.onLoadingDone()
    }

    abstract fun createLoadingDialog(): LoadingDialogBase

    override fun onBackPressed() {
        // Back presses are ignored once the dialog is hidden and the game is running. If the base
        // back handling throws, the activity finishes instead.
        if (mLoadingGameDialog.isShowing) {
            try {
                super.onBackPressed()
            } catch (e: Exception) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppText.setFullScreen(this)
        Logger.warn(TAG, "asset path:%s", StoragePaths.getAssetsDir(this).absolutePath)
        mDefaultResPath = StoragePaths.getAssetsDir(this).absolutePath
        super.onCreate(savedInstanceState)
        RouteManager.getInstance().inject(this)

        // The ticket is null if the extra is absent.
        ticket = intent.getSerializableExtra("ticket") as BookInfoTicket?
        ReadingJsb.init(ticket)

        //绑定service
        val intent = Intent(this, GameMessageService::class.java)
        // bindRequested stays false when the service cannot be bound.
        bindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        // This comes after the ticket is read, because subclasses' createLoadingDialog and the
        // view log both use the ticket.
        showLoadingDialog()
        Logger.warn(TAG, "oncreated")
    }

    override fun onPause() {
        super.onPause()
        if (getContext() != null) {
            handler.post { pauseCocosGame() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (getContext() != null) {
            handler.post { resumeCocosGame() }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unbinding happens early only when the activity is finishing. onDestroy repeats the call,
        // and the flags make that repeat a no-op.
        if (isFinishing()) {
            unbindGameService()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ReadingJsb.onDestroy()
        if (mLoadingGameDialog.isShowing) {
            mLoadingGameDialog.dismiss()
        }
        // Drops any queued pause or resume posts so they cannot reach ReadingJsb after its
        // onDestroy.
        handler.removeCallbacksAndMessages(null)
        unbindGameService()
    }
}
