/*
 * Wraps one MediaPlayerController as an app-wide singleton that plays one of three sources: a URL,
 * a resource id, or a list of URLs played in order. The setters flip three boolean flags so that
 * at most one source is active, and onResume replays whichever source is active. The controller's
 * completion and error callbacks advance through the list. They forward to the caller's listeners
 * only when the list finishes or fails, or when a single URL or resource ends or fails. Home,
 * recent-key and screen-off events post a PlayerEvent on the default RxBus, and onStop clears the
 * listeners and stops playback.
 */
package com.alvetro.library.coremodel.media

import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.HomeKeyWatcher
import app.activity.ScreenStateWatcher
import app.audio3.MediaPlayerController
import app.event.PlayerEvent
import app.log.Logger
import app.util6.AppContext
import com.kingja.rxbus2.RxBus

class GlobeMediaPlayer private constructor() : HomeKeyWatcher.Listener, ScreenStateWatcher.Listener, DefaultLifecycleObserver {

    companion object {

        /**
         * Created eagerly with the companion, so the watchers and controller callbacks in init are
         * registered once, when the companion is first accessed.
         */
        private val instance: GlobeMediaPlayer = GlobeMediaPlayer()

        fun getInstance(): GlobeMediaPlayer {
            return instance
        }
    }

    val TAG = GlobeMediaPlayer::class.java.name
    /**
     * Every play method goes through this one controller, so starting any source replaces whatever
     * was playing.
     */
    private val player = MediaPlayerController(AppContext.context)
    /**
     * The stored list is replaced only when the new list is not equal to the current one;
     * assigning any list switches the source flags to the list.
     */
    var audioList = arrayListOf<String>()
        set(value) {
            if (field != value) {
                field = value
            }
            hasListSource = true
            hasIdSource = false
            hasUrlSource = false
        }
    /**
     * Source flags; each setter sets one true and the other two false, and onResume checks them in
     * the order id, URL, list.
     */
    private var hasListSource = false
    private var hasUrlSource = false
    private var hasIdSource = false
    private var url: String? = null
    private var mediaId: Int? = null
    private var homeKeyWatcher: HomeKeyWatcher? = null
    private var screenStateWatcher: ScreenStateWatcher? = null
    private var completeListener: MediaPlayerController.CompletionListener? = null
    private var errorListener: MediaPlayerController.ErrorListener? = null
    private var releaseCallback: (() -> Unit)? = null
    /**
     * Index in audioList of the entry now playing; the completion and error handlers advance it,
     * and it returns to 0 when the list ends or fails.
     */
    private var listIndex = 0

    init {
        addHomeKeyWatcher()
        addScreenStateWatcher()
        // The internal handlers are registered once; the caller's listeners are called from inside
        // them, so swapping listeners never re-registers with the controller.
        player.initCallBackListener(object : MediaPlayerController.PreparedListener {
            override fun onPrepared() {
                Logger.warn(TAG, "[onPrepared]")
            }
        }, object : MediaPlayerController.CompletionListener {
            override fun onComplete() {
                //可能需要根据是否设置了播放列表来做不同的处理
                if (hasListSource) {
                    Logger.warn(
                        TAG,
                        "播放音频数组列表的:${audioList.getOrNull(listIndex)}结束了",
                    )
                    // Example: with three entries, completing index 2 makes it 3, which is not
                    // below the size, so the index returns to 0 and the caller's completion fires
                    // once for the whole list.
                    listIndex++
                    if (listIndex < audioList.size) {
                        Logger.warn(
                            TAG,
                            "继续播放音频数组列表的下一个音频，准备播放:${audioList.getOrNull(listIndex)}",
                        )
                        // playList keeps listIndex here because hasListSource is already true.
                        playList(audioList)
                    }
                    else {
                        Logger.warn(
                            TAG,
                            "播放音频数组列表全部结束了，播放最后一个成功了",
                        )
                        listIndex = 0
                        completeListener?.onComplete()
                    }
                } else if (!hasListSource) {
                    // Single URL or resource playback reports completion directly; with no
                    // listener set, nothing happens.
                    completeListener?.onComplete()
                }
            }
        }, object : MediaPlayerController.ErrorListener {
            override fun onError(errorCode: Int) {
                //可能需要根据是否设置了播放列表来做不同的处理
                if (hasListSource) {
                    // Skips forward only when a next entry exists: with three entries, an error at
                    // index 0 or 1 tries the next entry, while an error at index 2 resets the
                    // index and reports.
                    if (listIndex < audioList.size - 1) {
                        Logger.info(
                            TAG,
                            "播放音频:${audioList.getOrNull(listIndex)}出错了,尝试播放下一个音频:${
                                audioList.getOrNull(
                                    listIndex + 1
                                )
                            }",
                        )
                        listIndex++
                        val audioUrl = audioList[listIndex]
                        // An empty next entry is not played; the index resets and the error is
                        // reported.
                        if (audioUrl.isNullOrEmpty()) {
                            Logger.info(TAG, "播放的音乐数组列表中有空的audioUrl")
                            resetListIndex()
                            errorListener?.onError(errorCode)
                        } else {
                            playList(audioList)
                        }
                    } else {
                        Logger.warn(
                            TAG,
                            "播放音频数组列表全部结束了，并且播放最后一个出错了",
                        )
                        resetListIndex()
                        errorListener?.onError(errorCode)
                    }
                } else {
                    errorListener?.onError(errorCode)
                }
            }
        })
    }

    /**
     * Restarts the active source from its start; the id and URL paths also clear the listeners,
     * while the list path keeps them and resumes at listIndex.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (hasIdSource) {
            mediaId?.let { playId(it) }
        } else if (hasUrlSource) {
            url?.let { playUrl(it) }
        } else if (hasListSource) {
            playList(audioList)
        } else {
            Logger.fatal(TAG, "Mediaplayer does not have any source")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Callbacks are cleared before release, so on this path release finds no release callback
        // to invoke.
        clearCallbacks()
        release()
    }

    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    /**
     * Clears the listeners and the release callback before starting, so listeners registered
     * before this call get no events from this playback; register them afterwards.
     */
    fun playUrl(url: String) {
        setUrl(url)
        clearCallbacks()
        player.startPlaying(url)
    }

    /**
     * Resets listIndex only when switching from a URL or id source, and does not clear listeners.
     * Otherwise playback resumes at the current index, and nothing plays if the index is past the
     * end.
     */
    fun playList(audioList: ArrayList<String>) {
        if (!hasListSource) {
            listIndex = 0
        }
        this.audioList = audioList
        val audioUrl = audioList.getOrNull(listIndex)
        if (audioUrl != null) {
            player.startPlaying(audioUrl)
        }
    }

    /**
     * Like playUrl, drops the existing listeners before playing the resource.
     */
    fun playId(id: Int) {
        setMediaId(id)
        clearCallbacks()
        player.playFromResources(id)
    }

    /**
     * Has no effect unless a list is the active source.
     */
    fun resetListIndex() {
        if (hasListSource) {
            listIndex = 0
        }
    }

    fun setReleaseCallback(callback: () -> Unit) {
        releaseCallback = callback
    }

    fun setCompleteListener(listener: MediaPlayerController.CompletionListener) {
        completeListener = listener
    }

    fun setErrorListener(listener: MediaPlayerController.ErrorListener) {
        errorListener = listener
    }

    fun clearCallbacks() {
        completeListener = null
        errorListener = null
        releaseCallback = null
    }

    /**
     * Any id, even null, makes the id the active source; onResume then skips playback when the id
     * is null.
     */
    fun setMediaId(id: Int?) {
        if (mediaId != id) {
            mediaId = id
        }
        hasListSource = false
        hasUrlSource = false
        hasIdSource = true
    }

    /**
     * Any URL, even null, makes the URL the active source; onResume skips playback when it is
     * null.
     */
    fun setUrl(url: String?) {
        if (this.url != url) {
            this.url = url
        }
        hasListSource = false
        hasIdSource = false
        hasUrlSource = true
    }

    fun setListeners(
        complete: MediaPlayerController.CompletionListener,
        error: MediaPlayerController.ErrorListener
    ) {
        setCompleteListener(complete)
        setErrorListener(error)
    }

    /**
     * 向系统添加Home键监听器
     */
    private fun addHomeKeyWatcher() {
        Logger.warn(TAG, "[addHomeKeyWatcher]")
        // The home-key watcher is created only below the S release; the screen watcher is added on
        // every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            homeKeyWatcher = HomeKeyWatcher(AppContext.context)
            homeKeyWatcher?.setListener(this)
            homeKeyWatcher?.startWatch()
        }
    }

    /**
     * 向系统添加屏幕状态监听器
     */
    private fun addScreenStateWatcher() {
        Logger.warn(TAG, "[addScreenStateWatcher]")
        screenStateWatcher = ScreenStateWatcher(AppContext.context)
        screenStateWatcher?.setListener(this)
        screenStateWatcher?.startWatch()
    }

    /**
     * Home, recent-key and screen-off events all post the same PlayerEvent carrying this player
     * and leave the reaction to subscribers; screen-on only logs.
     */
    override fun onRecentKeyPressed() {
        val event = PlayerEvent(this)
        RxBus.getDefault().post(event)
    }

    override fun onHomeKeyPressed() {
        val event = PlayerEvent(this)
        RxBus.getDefault().post(event)
    }

    override fun onScreenOn() {
        Logger.warn(TAG, "[onScreenOn]")
    }

    override fun onScreenOff() {
        Logger.warn(TAG, "[onScreenOff]")
        val event = PlayerEvent(this)
        RxBus.getDefault().post(event)
    }

    /**
     * Invokes the release callback before stopping, then drops it so it runs at most once per
     * registration; the controller is stopped only if it reports that it is playing.
     */
    fun release() {
        releaseCallback?.invoke()
        resetListIndex()
        if (player.isPlaying()) {
            player.stop()
        }
        releaseCallback = null
    }
}
