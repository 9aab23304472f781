/*
 * A base activity that hosts a video player; subclasses supply the player view, its factory and
 * the auto-play rule. initVideoPlayer creates a disabled VideoController and then builds the
 * player with the activity as its listener. When the player calls onPrepared, the controller is
 * enabled and playerReady is set, so initVideoPlayer must run first. The prepare, start,
 * completion and error callbacks send url and title maps to VideoApmEventHelper, and of the other
 * callbacks only fatal does anything. The lifecycle methods pause, resume and release the player
 * and keep paused in step for configuration handling.
 */
package app.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import builder.PlayerFactory;
import controller.PlayerConfig;
import controller.VideoController;
import app.player.LogSink;
import tv.danmaku.ijk.media.player.init.VideoApmEventHelper;

public abstract class BaseVideoActivity<T extends BaseVideoPlayer> extends AppCompatActivity implements LogSink {

    /**
     * Set once onPrepared runs and never cleared here; together with paused it decides whether
     * configuration changes reach the video view.
     */
    protected boolean playerReady;
    /**
     * Set by onPause; onResume clears it only when shouldResumePlayback() allows resuming.
     */
    protected boolean paused;
    protected VideoController videoController;

    public abstract T getVideoView();

    public abstract PlayerFactory getPlayerFactory();

    public abstract boolean isAutoPlay();

    public abstract void onFullscreenChanged();

    /**
     * Returning true keeps the controller disabled when the player becomes ready, even with auto
     * play on.
     */
    public boolean isPlaybackLocked() {
        return false;
    }

    /**
     * Returning false makes onResume leave the player paused and restore its state instead of
     * resuming.
     */
    protected boolean shouldResumePlayback() {
        return true;
    }

    /**
     * The null default is handed straight to the VideoController constructor.
     */
    public PlayerConfig createControllerConfig() {
        return null;
    }

    public boolean isFullscreenEnabled() {
        return true;
    }

    public boolean isRotateEnabled() {
        return true;
    }

    public void initVideoController() {
        // The controller starts disabled, and onPrepared() enables it once the player reports ready.
        videoController = new VideoController(this, getVideoView(), createControllerConfig());
        videoController.setEnabled(false);

        // The player view may have no fullscreen button, in which case no click handler is
        // installed.
        if (getVideoView().getFullscreenButton() != null) {
            getVideoView().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggleFullscreen runs before the subclass hook, so onFullscreenChanged runs
                    // after the fullscreen call has been issued.
                    toggleFullscreen();
                    onFullscreenChanged();
                }
            });
        }
    }

    public void toggleFullscreen() {
        if (videoController.getState() != 1) {
            videoController.toggleState();
        }
        getVideoView().startFullscreen(this, isFullscreenEnabled(), isRotateEnabled());
    }

    public void initVideoPlayer() {
        // The controller must exist before the player is built, because onPrepared() throws without it.
        initVideoController();
        // Passing this as the listener routes the player callbacks, from onStartPrepared through
        // onPrepared and the error hooks, back to this activity.
        getPlayerFactory().setListener(this)
                .build(getVideoView());
    }

    private Object getVarArg(int index, Object ... args) {
        // Out-of-range indexes give null, so callbacks sent with fewer arguments still log; e.g.
        // onPlayError with args {title} puts null for what and extra.
        if (index >= 0 && index < args.length) {
            return args[index];
        }
        return null;
    }

    @Override
    public void trace(String category, Object ... args) {

    }

    @Override
    public void onAutoComplete(String url, Object ... args) {
        Map<String, Object> map = new HashMap<>();
        // The url goes out as the url and the first argument as the title.
        map.put("url", url);
        map.put("title", getVarArg(0, args));
        VideoApmEventHelper.logEventWithProperty("video_play_complete", map);
    }

    @Override
    public void onPlayError(String url, Object ... args) {
        // Arguments are read by position: 0 title, 1 what, 2 extra.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("title", getVarArg(0, args));
        map.put("what", getVarArg(1, args));
        map.put("extra", getVarArg(2, args));
        VideoApmEventHelper.logEventWithProperty("video_play_error", map);
    }

    @Override
    public void error(String category, Object ... args) {

    }

    @Override
    public void fatal(String category, Object ... args) {
        // A fatal report gets the same controller onBack call as back navigation, and is skipped
        // when no controller exists yet.
        if (videoController != null) {
            videoController.onBack();
        }
    }

    @Override
    public void onStartPlaying(String url, Object ... args) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("title", getVarArg(0, args));
        VideoApmEventHelper.logEventWithProperty("video_start_playing", map);
    }

    @Override
    public void notice(String category, Object ... args) {
        // ignore
    }

    @Override
    public void alert(String category, Object ... args) {
        // ignore
    }

    @Override
    public void critical(String category, Object ... args) {
        // ignore
    }

    @Override
    public void detail(String category, Object ... args) {
        // ignore
    }

    @Override
    public void update(String category, Object ... args) {
        // ignore
    }

    @Override
    public void verbose(String category, Object ... args) {
        // ignore
    }

    @Override
    public void warn(String category, Object ... args) {
        // ignore
    }

    @Override
    public void onStartPrepared(String url, Object ... args) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("title", getVarArg(0, args));
        VideoApmEventHelper.logEventWithProperty("video_start_prepare", map);
    }

    @Override
    public void track(String category, Object ... args) {
        // ignore
    }

    @Override
    public void onPrepared(String url, Object ... args) {
        if (videoController == null) {
            // Reached when the player reports ready before initVideoPlayer has created the
            // controller.
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Auto play is enabled only when playback is not locked. Setting playerReady then allows
        // configuration handling.
        videoController.setEnabled(isAutoPlay() && !isPlaybackLocked());
        playerReady = true;
    }

    @Override
    public void query(String category, Object ... args) {
        // ignore
    }

    @Override
    public void onComplete(String url, Object ... args) {
        // ignore
    }

    @Override
    public void record(String category, Object ... args) {
        // ignore
    }

    @Override
    public void mark(String category, Object ... args) {
        // ignore
    }

    @Override
    public void log(String category, Object ... args) {
        // ignore
    }

    @Override
    public void output(String category, Object ... args) {
        // ignore
    }

    @Override
    public void status(String category, Object ... args) {
        // ignore
    }

    @Override
    public void journal(String category, Object ... args) {
        // ignore
    }

    @Override
    public void onBackPressed() {
        // The controller handles back first, then VideoBackHelper may consume the event; the
        // default behaviour runs only when it doesn't.
        if (videoController != null) {
            videoController.onBack();
        }
        if (VideoBackHelper.handleBack(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: with shouldResumePlayback() true, a resume after onPause restarts playback and
        // clears paused; with it false and paused set, the player's state is restored and the
        // controller stays paused.
        if (shouldResumePlayback()) {
            getVideoView().getCurrentPlayer().resume();
            if (videoController != null) {
                videoController.setPaused(false);
            }
            paused = false;
        } else if (paused) {
            getVideoView().getCurrentPlayer().restoreState(true);
            if (videoController != null) {
                videoController.setPaused(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getVideoView() must return a view by this point because the player is paused without a
        // null check; the controller may still be absent.
        getVideoView().getCurrentPlayer().pause();
        if (videoController != null) {
            videoController.setPaused(true);
        }
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A built player is released, whether it reported ready or is still preparing; the
        // controller exists once initVideoPlayer has run.
        if (videoController != null) {
            getVideoView().getCurrentPlayer().release();
        }

        if (videoController != null) {
            videoController.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes that arrive before the player is ready, or while paused, are not
        // forwarded to the video view.
        if (playerReady && !paused) {
            getVideoView().onConfigurationChanged(this, newConfig, videoController, isFullscreenEnabled(), isRotateEnabled());
        }
    }
}
