// Stand-in for the video player library's option builder (GSYVideoOptionBuilder in the renamed
// player the app ships; not in the source and not served). It keeps the options the lesson sets
// and hands them, with the host's callback sink, to the stand-in player on build(). It lives in
// the app module because its callback type, app.player.LogSink, is the app's own.
package builder;

import com.bravomex.android.video.player.ui.view.BaseVideoPlayer;

import app.player.LogSink;

public class PlayerFactory {
    public String url = "";
    public String videoTitle;
    public String videoSubTitle;
    public String captionPath;
    public Object captionStyle;
    public String captionLanguage;
    public long seekOnStart;
    public boolean touchWidget;
    public boolean rotateViewAuto;
    public boolean lockLand;
    public boolean needLockFull;
    public boolean showFullAnimation;
    public boolean autoFullWithSize;
    public boolean cacheWithPlay;
    public LogSink listener;

    public PlayerFactory setIsTouchWiget(boolean touchWidget) { this.touchWidget = touchWidget; return this; }

    public PlayerFactory setRotateViewAuto(boolean rotateViewAuto) { this.rotateViewAuto = rotateViewAuto; return this; }

    public PlayerFactory setLockLand(boolean lockLand) { this.lockLand = lockLand; return this; }

    public PlayerFactory setNeedLockFull(boolean needLockFull) { this.needLockFull = needLockFull; return this; }

    public PlayerFactory setShowFullAnimation(boolean showFullAnimation) { this.showFullAnimation = showFullAnimation; return this; }

    public PlayerFactory setAutoFullWithSize(boolean autoFullWithSize) { this.autoFullWithSize = autoFullWithSize; return this; }

    public PlayerFactory setUrl(String url) { this.url = url; return this; }

    public PlayerFactory setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }

    public PlayerFactory setVideoTitle(String videoTitle) { this.videoTitle = videoTitle; return this; }

    public PlayerFactory setVideoSubTitle(String videoSubTitle) { this.videoSubTitle = videoSubTitle; return this; }

    public PlayerFactory setCaptionPath(String captionPath) { this.captionPath = captionPath; return this; }

    public PlayerFactory setCaptionStyle(Object captionStyle) { this.captionStyle = captionStyle; return this; }

    public PlayerFactory setCaptionLanguage(String captionLanguage) { this.captionLanguage = captionLanguage; return this; }

    public PlayerFactory setSeekOnStart(long seekOnStart) { this.seekOnStart = seekOnStart; return this; }

    public PlayerFactory setListener(LogSink listener) { this.listener = listener; return this; }

    public void build(BaseVideoPlayer player) {
        player.setUp(this);
    }
}
