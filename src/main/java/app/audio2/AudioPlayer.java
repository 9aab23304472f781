/*
 * Wraps one MediaPlayer that plays an http(s) URL, an android.resource URI or a local file path,
 * and ties playback to audio focus. play and playSourceAt record a pending seek and call
 * prepareSource, which requests focus, resets the player and starts asynchronous preparation;
 * onPrepared then starts playback if focus is held and applies the seek. Focus events from the
 * shared AudioFocusManager go through configureAndStart, which pauses unless focus is fully held,
 * while pausing, completion and errors give up focus if held. After release the player field is
 * null and the manager's callback is cleared.
 */
package app.audio2;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import app.context.AppContextHolder;
import crash.ErrorReporter;
import audio.focus.AudioFocusCallback;
import audio.focus.AudioFocusManager;
import app.log.Logger;
import app.util7.IoUtils;

public class AudioPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        AudioFocusCallback,
        MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "a";

    /**
     * Set to null by release; afterwards seekTo and prepareSource return early, while isPlaying,
     * pausePlayback and startPlayback catch the resulting exception and report it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The constructor passes this object to setCallback on the instance from getInstance, and
     * release passes null to that same instance.
     */
    public AudioFocusManager focusManager;
    /** 0 = focus lost, 1 = focus lost but may duck, 2 = focus held */
    public int audioFocus = 0;
    /**
     * Cleared on every reset in prepareSource and set in onPrepared, so onCompletion ignores
     * events that arrive before the current source is prepared.
     */
    private boolean prepared = false;
    /**
     * Read in onPrepared: when true, playback is paused 80 ms after starting. playSourceAt clears
     * it.
     */
    private boolean pendingPause = false;
    private Handler handler = new Handler();
    /**
     * Target position in milliseconds, applied after preparation; play passes -1, and
     * applyPendingSeek skips values of 0 or less. Example: playSourceAt(src, 5000) seeks to 5000
     * once prepared, then the field is reset to 0.
     */
    private int pendingSeek;

    public AudioPlayer() {
        this(false);
    }

    /**
     * The partial wake lock keeps the CPU running during playback with the screen off. Listeners
     * are attached last, once the player is configured.
     */
    public AudioPlayer(boolean loop) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(loop);
        mediaPlayer.setWakeMode(AppContextHolder.getAppContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        focusManager = AudioFocusManager.getInstance();
        focusManager.init(AppContextHolder.getAppContext());
        focusManager.setCallback(this);

        attachListeners();
    }

    private void attachListeners() {
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    private void prepareSource(String source) {
        Logger.verbose(TAG, "start source = %s", source);
        FileInputStream fis = null;
        try {
            if (mediaPlayer == null) {
                return;
            }
            acquireFocus();
            // reset returns the player to its idle state so a new data source can be set. Clearing
            // prepared makes onCompletion ignore late events from the previous source.
            mediaPlayer.reset();
            prepared = false;

            // A null or empty source leaves the player reset and idle, with focus already
            // requested and no callback fired.
            if (TextUtils.isEmpty(source)) {
                return;
            }

            if (source.toLowerCase().startsWith("http://") || source.toLowerCase().startsWith("https://")) {
                mediaPlayer.setDataSource(source);
                mediaPlayer.prepareAsync();
                return;
            }
            if (source.toLowerCase().startsWith("android.resource")) {
                mediaPlayer.setDataSource(AppContextHolder.getAppContext(), Uri.parse(source));
                mediaPlayer.prepareAsync();
                return;
            }

            // Any other string is treated as a file path; the stream is closed in finally once
            // setDataSource has returned.
            FileDescriptor fd = null;
            File file = new File(source);
            fis = new FileInputStream(file);
            fd = fis.getFD();
            if (fd != null) {
                mediaPlayer.setDataSource(fd);
            }
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, "IllegalArgumentException", e);
            // Setup failures call onError with -1 codes, so they take the same focus-abandoning
            // path as errors reported by the player.
            this.onError(mediaPlayer, -1, -1);
        } catch (IllegalStateException e) {
            Logger.error(TAG, "IllegalStateException", e);
            this.onError(mediaPlayer, -1, -1);
        } catch (IOException e) {
            Logger.error(TAG, "IOException", e);
            // report the failure through the error callback
            this.onError(mediaPlayer, -1, -1);
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }

    private void applyPendingSeek() {
        if (pendingSeek > 0) {
            seekTo(pendingSeek);
            pendingSeek = 0;
        }
    }

    @Override
    public void onFocusGained() {
        audioFocus = 2;
        Logger.debug(TAG, "[onGainedAudioFocus] mAudioFocus = %d", 2);
        configureAndStart();
    }

    @Override
    public void onFocusLost(boolean canDuck) {
        audioFocus = canDuck ? 1 : 0;
        Logger.debug(TAG, "[onLostAudioFocus] canDuck = %b", canDuck);
        configureAndStart();
    }

    /**
     * State 1 (may duck) is handled like 0: the player is paused rather than played at lower
     * volume.
     */
    void configureAndStart() {
        if (audioFocus == 0 || audioFocus == 1) {
            Logger.debug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck, pause media player");
            if (isPlaying()) {
                Logger.debug(TAG, "[configAndStartMediaPlayer] pause media player");
                pausePlayback();
            }
        } else if (audioFocus == 2) {
            Logger.debug(TAG, "[configAndStartMediaPlayer] mAudioFocus = NoFocusNoDuck");
            startPlayback();
        }
    }

    protected void acquireFocus() {
        if (audioFocus != 2 && focusManager != null) {
            // If the request is refused, audioFocus keeps its old value.
            if (focusManager.requestFocus()) {
                audioFocus = 2;
            }
        }
    }

    protected void releaseFocusIfHeld() {
        if (audioFocus == 2 && focusManager != null) {
            // audioFocus drops to 0 only when the manager reports that abandoning succeeded.
            if (focusManager.abandonFocus()) {
                audioFocus = 0;
            }
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return false;
    }

    public void release() {
        // Listeners are cleared before release, so no completion, prepared or error callback
        // reaches this object afterwards.
        releaseFocusIfHeld();

        AudioFocusManager audioFocusManager = AudioFocusManager.getInstance();
        audioFocusManager.setCallback(null);

        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnCompletionListener(null);
            this.mediaPlayer.setOnPreparedListener(null);
            this.mediaPlayer.setOnErrorListener(null);

            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public void pausePlayback() {
        try {
            // If pause throws, focus is not abandoned, because the exception skips the next call.
            mediaPlayer.pause();
            releaseFocusIfHeld();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public void startPlayback() {
        try {
            // start runs whether or not the focus request succeeded.
            acquireFocus();
            mediaPlayer.start();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public void seekTo(int milliseconds) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(milliseconds);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    public void play(String source) {
        playSourceAt(source, -1);
    }

    public void playSourceAt(String source, int milliseconds){
        pendingPause = false;
        pendingSeek = milliseconds;
        prepareSource(source);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!prepared) {
            return;
        }
        releaseFocusIfHeld();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false makes MediaPlayer also call onCompletion, which only abandons focus when
        // the source was prepared.
        releaseFocusIfHeld();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        acquireFocus();
        // With no focus granted, the player stays prepared but silent until onFocusGained calls
        // configureAndStart.
        if (audioFocus == 2) {
            mediaPlayer.start();
        }
        if (pendingPause) {
            if (handler != null) {
                // Pause and seek run together 80 ms after start. The seek follows the pause, so
                // the player is left paused at the target.
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        pausePlayback();
                        applyPendingSeek();
                    }
                }, 80);
            }
            pendingPause = false;

        } else {
            applyPendingSeek();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }

    /** Plays a raw resource of this application by its resource id. */
    public void playRawResource(int resourceId) {
        String source = "android.resource://" + AppContextHolder.getAppContext().getPackageName() + "/" + resourceId;
        play(source);
    }
}
