// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer) as this app names its classes
// (com.bravomex.android.video.player.*), written from the callers. A player/renderer is not rebuilt here:
// the orientation controller of a player: state 0 = portrait, 1 = landscape (fullscreen).
package com.bravomex.android.video.player.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

public class VideoController {

    private final Activity activity;
    private final BaseVideoPlayer player;
    private final PlayerConfig config;
    private boolean enabled = true;
    private boolean paused;
    private int state;

    public VideoController(Activity activity, BaseVideoPlayer player, PlayerConfig config) {
        this.activity = activity;
        this.player = player;
        this.config = config;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getState() {
        return state;
    }

    /** Switches between portrait and landscape. */
    public void toggleState() {
        state = state == 1 ? 0 : 1;
        activity.setRequestedOrientation(state == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back press: leaves landscape first. Returns whether it did. */
    public boolean onBack() {
        if (state == 1) {
            toggleState();
            return true;
        }
        return false;
    }

    public void destroy() {
        enabled = false;
    }
}
