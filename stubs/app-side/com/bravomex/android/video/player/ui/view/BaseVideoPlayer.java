// Stand-in for the app's video player view (a renamed GSYVideoPlayer, not in the source and not
// served). It decodes nothing: startPlayLogic reports prepare, prepared and start to the host's
// sink, resumes at the builder's seekOnStart, and keeps a play position on the main-thread clock.
// The end of a video (the real player's media engine calls onAutoCompletion) is reported the same
// way, as are play errors (an empty URL). A caption path from the builder is shown, as the real
// player does, in the app's caption view over the video: it reads this player's play position and
// shows the richest caption style the file offers.
package com.bravomex.android.video.player.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravomex.android.video.caption.widget.Video2CaptionsView;

import builder.PlayerFactory;
import controller.VideoController;
import subtitle.CaptionStyleListener;
import subtitle.PlaybackControl;
import subtitle.SubtitleCallback;

public class BaseVideoPlayer extends FrameLayout implements PlaybackControl, CaptionStyleListener {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private PlayerFactory options;
    private int state = STATE_NORMAL;
    private long position;
    private long playingSince;
    private boolean fullscreen;
    private Video2CaptionsView captionsView;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        // the real player's back button: an arrow at the top start over the video
        backButton.setImageResource(com.alvetro.library.R.drawable.ic_back_light);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(backButton, new LayoutParams(size, size));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUp(PlayerFactory options) {
        this.options = options;
        state = STATE_NORMAL;
        position = options.seekOnStart;
        if (options.captionPath != null && !options.captionPath.isEmpty()) {
            if (captionsView == null) {
                captionsView = new Video2CaptionsView(getContext(), null);
                addView(captionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                captionsView.setCallBack(new SubtitleCallback() {
                    @Override
                    public boolean isEnabled() { return true; }

                    @Override
                    public boolean isStyleEnabled() { return true; }
                });
                captionsView.setOnCaptionStyleChangeListener(this);
                captionsView.bindPlayer(this);
            }
            captionsView.setRemoteAssPath(options.captionPath);
        }
    }

    @Override
    public boolean isPlaying() { return state == STATE_PLAYING; }

    @Override
    public void onCaptionStyleChanged(int style) {
        if (captionsView.getTopCaptionStyle() != captionsView.getCurrentCaptionStyle()) {
            captionsView.setCurrentCaptionStyle(captionsView.getTopCaptionStyle());
        }
    }

    public View getBackButton() { return backButton; }

    public View getFullscreenButton() { return fullscreenButton; }

    public BaseVideoPlayer getCurrentPlayer() { return this; }

    public void setIfCurrentIsFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }

    public boolean isIfCurrentIsFullscreen() { return fullscreen; }

    public int getCurrentState() { return state; }

    public String getPlayUrl() { return options == null ? null : options.url; }

    public long getVideoCurrentPosition() {
        if (state == STATE_PLAYING) {
            return position + (SystemClock.uptimeMillis() - playingSince);
        }
        return position;
    }

    public void startPlayLogic() {
        if (options == null) return;
        final String url = options.url;
        final String title = options.videoTitle;
        state = STATE_PREPARING;
        if (options.listener != null) options.listener.onStartPrepared(url, title);
        if (url == null || url.isEmpty()) {
            state = STATE_ERROR;
            if (options.listener != null) options.listener.onPlayError(url, title, -1, 0);
            return;
        }
        handler.post(() -> {
            if (state != STATE_PREPARING || options == null) return;
            if (options.listener != null) options.listener.onPrepared(url, title);
            position = options.seekOnStart;
            startClock();
            if (options.listener != null) options.listener.onStartPlaying(url, title);
        });
    }

    private void startClock() {
        playingSince = SystemClock.uptimeMillis();
        state = STATE_PLAYING;
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            position = getVideoCurrentPosition();
            state = STATE_PAUSE;
        }
    }

    public void pause() { onVideoPause(); }

    public void resume() {
        if (state == STATE_PAUSE) startClock();
    }

    public void restoreState(boolean paused) {
        if (!paused) resume();
    }

    /** The end of the video, as the media engine reports it. */
    public void onAutoCompletion() {
        if (options == null) return;
        position = getVideoCurrentPosition();
        state = STATE_AUTO_COMPLETE;
        if (options.listener != null) options.listener.onAutoComplete(options.url, options.videoTitle);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (captionsView != null) captionsView.release();
        state = STATE_NORMAL;
    }

    public void startFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, VideoController controller,
                                       boolean actionBar, boolean statusBar) {
    }
}
