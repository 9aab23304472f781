/*
 * Holds one process-wide listener that requests and abandons music-stream audio focus through the
 * system AudioManager and forwards focus changes to one registered callback. init must be called
 * with a Context before requestFocus or abandonFocus, since both use the AudioManager it stores.
 * onAudioFocusChange maps full loss to onFocusLost(false), transient and duckable loss to
 * onFocusLost(true), and gain to onFocusGained.
 */
package audio.focus;

import android.content.Context;
import android.media.AudioManager;

import app.log.Logger;

/**
 * Single instance of Android Audio Manager to manage audio focus
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private static AudioFocusManager instance;

    AudioManager audioManager;

    AudioFocusCallback callback;

    private AudioFocusManager() {
    }

    public void init(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    static {
        // Created when the class loads, so getInstance never returns null.
        instance = new AudioFocusManager();
    }

    public static AudioFocusManager getInstance() {
        return instance;
    }


    public void setCallback(AudioFocusCallback cb) {
        if (callback != cb) {
            // Only one callback is kept: a new one replaces the old, and null stops forwarding.
            callback = cb;
        }
    }

    public boolean requestFocus() {
        // Passing this object as listener routes later changes for this request to
        // onAudioFocusChange.
        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    public boolean abandonFocus() {
        int result = audioManager.abandonAudioFocus(this);
        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        Logger.debug(AudioFocusManager.class.getSimpleName(), "[onAudioFocusChange] mFocusable == null ? %b", callback == null);
        // Changes that arrive with no callback are only logged.
        if (callback == null) return;

        Logger.debug(AudioFocusManager.class.getSimpleName(), "[onAudioFocusChange] focusChange %d", focusChange);
        // Other focus change values match no case and reach no callback.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                callback.onFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                callback.onFocusLost(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                callback.onFocusLost(true);
                break;
        }
    }

}
