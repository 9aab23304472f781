/*
 * Drives caching of one video through the shared VideoCacheManager and relays cache events to a
 * player listener. start records the URL, registers the internal listener for it, sets the local
 * proxy URL and begins caching. updateProgress reports the playback position as a fraction of
 * duration. release stops the task and deletes the cached data for the stored URL, which is
 * whatever the last start call set. setCallback can change the listener at any time, since each
 * event reads the current field.
 */
package app.proxy;

import com.jeffmony.videocache.model.VideoCacheInfo;

import java.util.Map;

import app.util2.AppLog;
import app.util2.ProxyUrlUtils;
import cachelistener.VideoCacheListener;
import cachemanager.VideoCacheManager;
import player.PlayerEvents;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LocalProxyVideoControl {

    private static final String TAG = "LocalProxyVideoControl";

    /**
     * Set only by start; until then it is null, and release or updateProgress pass that null to
     * the manager.
     */
    private String videoUrl;
    private PlayerEvents.PlayerEventListener progressCallback;

    /**
     * Progress, finish and error events reach the player callback; start and forbidden events only
     * go to AppLog, whose methods do nothing.
     */
    private final VideoCacheListener cacheListener = new VideoCacheListener() {
        @Override
        public void onCacheStart(VideoCacheInfo videoCacheInfo) {
            AppLog.logDebug(TAG, "onCacheStart-->" + videoCacheInfo);
        }

        @Override
        public void onCacheProgress(VideoCacheInfo videoCacheInfo) {
            AppLog.logDebug(TAG, "onCacheProgress-->" + videoCacheInfo);
            if (progressCallback != null && videoCacheInfo != null) {
                progressCallback.onCacheProgress(null, videoCacheInfo.getVideoUrl(), videoCacheInfo.getPercent());
            }
        }

        @Override
        public void onCacheFinished(VideoCacheInfo videoCacheInfo) {
            AppLog.logDebug(TAG, "onCacheFinished-->" + videoCacheInfo);
            // Completion is delivered as a progress event carrying the final percentage, so the
            // listener sees it through onCacheProgress.
            if (progressCallback != null && videoCacheInfo != null) {
                progressCallback.onCacheProgress(null, videoCacheInfo.getVideoUrl(), videoCacheInfo.getPercent());
            }
        }

        @Override
        public void onCacheForbidden(VideoCacheInfo videoCacheInfo) {
            AppLog.logDebug(TAG, "onCacheForbidden-->" + videoCacheInfo);
        }

        @Override
        public void onCacheError(VideoCacheInfo videoCacheInfo, int errorCode) {
            AppLog.logDebug(TAG, "onCacheError--errorMsg=" + videoCacheInfo.getErrorMsg() + "--errorCode=" + errorCode);
            if (progressCallback != null) {
                progressCallback.onCacheError(videoCacheInfo.getVideoUrl(), videoCacheInfo.getErrorMsg(), errorCode);
            }
        }
    };

    public LocalProxyVideoControl() {

    }

    public void release() {
        VideoCacheManager.getInstance().stopTask(videoUrl);
        VideoCacheManager.getInstance().deleteVideoCache(videoUrl);
    }

    public void updateProgress(IjkMediaPlayer player, long position) {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        if (duration > 0) {
            // Position and duration are in the same player units, e.g. position 30000 with
            // duration 120000 gives 0.25; a zero or unknown duration skips the update.
            float percent = position * 1.0F / duration;
            VideoCacheManager.getInstance().updateProgress(videoUrl, percent);
        }
    }

    // 添加回调来通知缓存进度
    public void setCallback(PlayerEvents.PlayerEventListener callback) {
        this.progressCallback = callback;
    }

    public void start(String videoUrl, Map<String, String> headers, Map<String, Object> extra) {
        this.videoUrl = videoUrl;
        VideoCacheManager.getInstance().addCacheListener(videoUrl, cacheListener);
        VideoCacheManager.getInstance().setLocalUrl(ProxyUrlUtils.getProxyUrl(videoUrl));
        VideoCacheManager.getInstance().startCache(videoUrl, headers, extra);
    }
}
