// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer) as this app names its classes
// (com.bravomex.android.video.player.*), written from the callers. A player/renderer is not rebuilt here:
// the player options, applied to a player by build().
package com.bravomex.android.video.player.builder;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {

    private Object listener;
    private String url;
    private String videoTitle;
    private String videoSubTitle;
    private String captionPath;
    private String captionLanguage;
    private Map<String, String> mapHeadData;
    private long seekOnStart;
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation;
    private boolean needLockFull;
    private boolean cacheWithPlay;
    private boolean looping;

    /** The playback callback (the app's listener); this player makes no calls back. */
    public GSYVideoOptionBuilder setListener(Object listener) {
        this.listener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setVideoSubTitle(String videoSubTitle) {
        this.videoSubTitle = videoSubTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCaptionPath(String captionPath) {
        this.captionPath = captionPath;
        return this;
    }

    public GSYVideoOptionBuilder setCaptionLanguage(String captionLanguage) {
        this.captionLanguage = captionLanguage;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData;
        return this;
    }

    public GSYVideoOptionBuilder setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public void build(BaseVideoPlayer player) {
        player.setUp(url, videoTitle, seekOnStart);
    }
}
