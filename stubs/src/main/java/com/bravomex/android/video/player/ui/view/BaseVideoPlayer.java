// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer) as this app names its classes
// (com.bravomex.android.video.player.*), written from the callers. A player/renderer is not rebuilt here:
// the player view. It shows a back and a fullscreen button and keeps the options the builder gives it;
// it plays nothing (the position stays at the seek-on-start position).
package com.bravomex.android.video.player.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravomex.android.video.player.controller.VideoController;

public class BaseVideoPlayer extends FrameLayout {

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private boolean ifCurrentIsFullscreen;
    private String url;
    private String title;
    private long seekOnStart;
    private boolean playing;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Called by the option builder. */
    public void setUp(String url, String title, long seekOnStart) {
        this.url = url;
        this.title = title;
        this.seekOnStart = seekOnStart;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        this.ifCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    public void startFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = true;
    }

    public BaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Starts playback (nothing is rendered). */
    public void startPlayLogic() {
        playing = true;
    }

    public void onVideoPause() {
        playing = false;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    /** Puts the player back to its saved state; paused: stay paused. */
    public void restoreState(boolean paused) {
        playing = !paused && url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
    }

    public long getVideoCurrentPosition() {
        return seekOnStart;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, VideoController controller,
                                       boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
