/*
 * Wraps one MediaPlayer for audio playback and ties it to audio focus, so playback pauses when
 * focus is lost or ducked and resumes when focus comes back. startPlaying and playFromResources
 * reset the player, pick a data source from the string and prepare asynchronously. onPrepared then
 * requests focus, starts playback and notifies the caller. Focus state lives in mAudioFocus, which
 * changes through requestFocus, releaseAudioFocus and the helper's focus callbacks, and config
 * turns that state into a pause or a resume. Callers register their listeners through
 * initCallBackListener before starting.
 */
package app.audio3

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import app.audio4.AudioFocusHelper
import app.audio4.AudioFocusListener
import app.log.Logger
import app.util6.IoUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException

class MediaPlayerController(private val context: Context) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AudioFocusListener,
    MediaPlayer.OnVideoSizeChangedListener {
    companion object {
        private val TAG = MediaPlayerController::class.java.name
        /**
         * Focus states kept in mAudioFocus. Ducking is a separate value, but config treats it
         * exactly like a full loss.
         */
        private const val FOCUS_LOST = 0
        private const val FOCUS_DUCK = 1
        private const val FOCUS_GAINED = 2
    }

    /**
     * Starts as lost and only becomes FOCUS_GAINED when the helper grants a request or reports a
     * gain.
     */
    private var mAudioFocus = FOCUS_LOST
    private val mAudioFocusManager: AudioFocusHelper
    /**
     * Reset to false for each new source and on stop, and set true in onPrepared. onCompletion
     * ignores events while it is false.
     */
    private var isPrepared = false
    private var onPreparedListener: PreparedListener? = null
    private var onCompletionListener: CompletionListener? = null
    private var onErrorListener: ErrorListener? = null
    private val mMediaPlayer= MediaPlayer()
    /**
     * The player gets the music stream and all four listeners here, and this object registers
     * itself for focus changes, so focus callbacks can arrive before any source is set.
     */
    init {
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mAudioFocusManager = AudioFocusHelper.obtain(context)
        mAudioFocusManager.setListener(this)
        initMediaPlayer()
    }

    /**
     * Maps the current focus state to a player action. Lost or ducked pauses only when something
     * is playing. Gained always calls resume, which requests focus and starts the player.
     */
    private fun config() {
        if (mAudioFocus == FOCUS_LOST || mAudioFocus == FOCUS_DUCK) {
            Logger.debug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck, pause media player")
            if (isPlaying()) {
                Logger.debug(TAG, "[configAndStartMediaPlayer] pause media player")
                pause()
            }
        } else if (mAudioFocus == FOCUS_GAINED) {
            Logger.debug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck")
                this.resume()
        }
    }

    /**
     * Abandons focus only if it is held, and keeps FOCUS_GAINED when the helper reports that the
     * abandon failed.
     */
    private fun releaseAudioFocus() {
        if (mAudioFocus == FOCUS_GAINED) {
            if (mAudioFocusManager.abandonFocus()) {
                mAudioFocus = FOCUS_LOST
            }
        }
    }

    private fun initMediaPlayer() {
        mMediaPlayer.setOnCompletionListener(this)
        mMediaPlayer.setOnPreparedListener(this)
        mMediaPlayer.setOnErrorListener(this)
        mMediaPlayer.setOnVideoSizeChangedListener(this)
    }

    /**
     * Every call resets the player first, so an empty source leaves it idle with isPrepared false.
     * Scheme matching is case-insensitive, but the original string is what the player receives.
     */
    private fun start(source: String) {
        Logger.verbose(TAG, "start source = %s", source)
        var fin: FileInputStream? = null
        try {
            mMediaPlayer.reset()
            isPrepared = false
            if (TextUtils.isEmpty(source)) return
            val lowercaseSource = source.lowercase()
            when {
                lowercaseSource.startsWith("http://") -> {
                    mMediaPlayer.setDataSource(source)
                }
                lowercaseSource.startsWith("https://") -> {
                    mMediaPlayer.setDataSource(source)
                }
                lowercaseSource.startsWith("android.resource") -> {
                        mMediaPlayer.setDataSource(context, Uri.parse(source))
                }
                else -> {
                    // Anything else is treated as a file path. For example, a missing file throws
                    // FileNotFoundException, which is an IOException, so onError(-1, -1) releases
                    // focus and reports -1 to the error listener.
                    fin = FileInputStream(File(source))
                    val fd: FileDescriptor? = fin.fd
                    if (fd != null) {
                        mMediaPlayer.setDataSource(fd)
                    }
                }
            }
            mMediaPlayer.prepareAsync()
        } catch (e: IllegalArgumentException) {
            // Argument and state errors are only logged, and no listener hears about them.
            Logger.error(TAG, " IllegalArgumentException", e)
        } catch (e: IllegalStateException) {
            Logger.error(TAG, " IllegalStateException", e)
        } catch (e: IOException) {
            Logger.error(TAG, " IOException", e)
            onError(mMediaPlayer, -1, -1)
        } finally {
            // The stream is closed on every path, success or failure.
            if (fin != null) IoUtils.close(fin)
        }
    }

    /**
     * Player exceptions are swallowed, and focus is released only when the pause itself did not
     * throw.
     */
    fun pause() {
        try {
            mMediaPlayer.pause()
            releaseAudioFocus()
        } catch (e: Exception) {
        }
    }

    /**
     * The player is started even when the focus request is refused.
     */
    fun resume() {
        try {
                requestFocus()
            mMediaPlayer.start()
        } catch (e: Exception) {
        }
    }

    /**
     * mAudioFocus changes only when the helper grants the request, so a refusal keeps the previous
     * state.
     */
    private fun requestFocus() {
        if (mAudioFocus != FOCUS_GAINED) {
            if (mAudioFocusManager.requestFocus()) {
                mAudioFocus = FOCUS_GAINED
            }
        }
    }

    override fun onFocusGained() {
        mAudioFocus = FOCUS_GAINED
        Logger.debug(TAG, "[onGainedAudioFocus] mAudioFocus = %d", mAudioFocus)
        config()
    }

    override fun onFocusLost(canDuck: Boolean) {
        // canDuck true gives FOCUS_DUCK, but config pauses in that case too.
        mAudioFocus = if (canDuck) FOCUS_DUCK else FOCUS_LOST
        Logger.debug(TAG, "[onLostAudioFocus] canDuck = %b", canDuck)
        config()
    }

    /**
     * Any exception from the player reads as not playing.
     */
    fun isPlaying(): Boolean {
        try {
            return mMediaPlayer.isPlaying
        } catch (e: Exception) {
        }
        return false
    }

    fun setLooping(isLooping: Boolean) {
        mMediaPlayer.isLooping = isLooping
    }

    /**
     * Each call replaces all three listeners, and passing null clears that one.
     */
    fun initCallBackListener(preparedListener: PreparedListener?, completionListener: CompletionListener?, errorListener: ErrorListener?, callBackBase: Marker? = null) {
        this.onPreparedListener = preparedListener
        this.onCompletionListener = completionListener
        this.onErrorListener = errorListener
    }

    fun startPlaying(url: String, isLoop: Boolean = false) {
        this.setLooping(isLoop)
        this.start(url)
    }

    fun playFromResources(fileId: Int, isLooping: Boolean = false) {
        startPlaying("android.resource://" + context.packageName + "/" + fileId, isLooping)
    }

    override fun onCompletion(mp: MediaPlayer) {
        // A completion that arrives after a reset but before the next prepare is dropped.
        if (!this.isPrepared) {
            return
        }
        releaseAudioFocus()
            onCompletionListener?.onComplete()
    }

    /**
     * start also calls this directly, with -1 codes. Returning false lets MediaPlayer follow a
     * real error with onCompletion, which forwards only when isPrepared is true.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        releaseAudioFocus()
            onErrorListener?.onError(what)
        return false
    }

    /**
     * Requests focus, then starts playback at once.
     */
    override fun onPrepared(mp: MediaPlayer) {
        // Set before starting, so a completion from this playback is passed on.
        this.isPrepared = true
        requestFocus()
        mp.start()
            onPreparedListener?.onPrepared()

    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {

    }

    /**
     * Returns the player to idle and drops focus, so playing again needs a fresh source through
     * startPlaying.
     */
    fun stop() {
        try {
            mMediaPlayer.stop()
            mMediaPlayer.reset()
            isPrepared = false
            releaseAudioFocus()
        } catch (e: Exception) {
        }

    }

    interface Marker

    interface PreparedListener {
        fun onPrepared()
    }

    fun interface CompletionListener {
        fun onComplete()
    }

    fun interface ErrorListener {
        fun onError(code: Int)
    }
}
