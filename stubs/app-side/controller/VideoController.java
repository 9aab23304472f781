// Stand-in for the video player library's orientation controller (not in the source, not served):
// it keeps the enabled, paused and full-screen state the host sets; the stand-in player does not
// rotate.
package controller;

import android.app.Activity;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

public class VideoController {
    private final Activity activity;
    private final BaseVideoPlayer player;
    private final PlayerConfig config;
    private boolean enabled;
    private boolean paused;
    private int state;

    public VideoController(Activity activity, BaseVideoPlayer player, PlayerConfig config) {
        this.activity = activity;
        this.player = player;
        this.config = config;
    }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setPaused(boolean paused) { this.paused = paused; }

    public boolean isPaused() { return paused; }

    /** 0 = portrait, 1 = full screen. */
    public int getState() { return state; }

    public void toggleState() { state = state == 1 ? 0 : 1; }

    /** Leaves full screen; returns the state before. */
    public int onBack() {
        int before = state;
        state = 0;
        return before;
    }

    public void destroy() {
        enabled = false;
    }
}
