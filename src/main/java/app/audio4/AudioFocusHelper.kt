/*
 * Wraps the system AudioManager to request and release music-stream focus, with itself as the
 * change callback. Focus changes are passed to one optional AudioFocusListener as a gain or a
 * short or long loss. The listener can be set or cleared at any time, and changes that arrive
 * while it is null are dropped.
 */
package app.audio4

import android.content.Context
import android.media.AudioManager
import app.log.Logger.debug

class AudioFocusHelper private constructor(context: Context): AudioManager.OnAudioFocusChangeListener {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: AudioFocusListener? = null
    

    fun requestFocus(): Boolean {
        // 1 is AUDIOFOCUS_REQUEST_GRANTED, so any other result, such as a failed request, returns
        // false.
        return 1 == audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    fun abandonFocus(): Boolean {
        return 1 == audioManager.abandonAudioFocus(this)
    }

    fun setListener(listener: AudioFocusListener?) {
        this.listener = listener
    }

    /**
     * 监听焦点变化事件
     */
    override fun onAudioFocusChange(focusChange: Int) {
        debug(AudioFocusHelper::class.java.name, "[onAudioFocusChange] listener == null ? %b", (listener == null))
        listener ?: return

        debug(AudioFocusHelper::class.java.name, "[onAudioFocusChange] focusChange %d", focusChange)
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                listener?.onFocusGained()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // 失去audio focus的时间长
                listener?.onFocusLost(false)
            }
            // Ducking losses are reported as transient too. Other codes, such as
            // AUDIOFOCUS_GAIN_TRANSIENT, match no branch and are ignored.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 失去audiofocus一小段时间
                listener?.onFocusLost(true)
            }
        }
    }


    companion object Factory {
        fun obtain(context: Context) : AudioFocusHelper {
            return AudioFocusHelper(context)
        }
    }
}
