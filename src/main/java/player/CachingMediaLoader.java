/*
 * Feeds an ijk media player its data source, routing remote http URLs through a local caching
 * proxy. setProxyControl and setEventListener need to come before prepareDataSource for the proxy
 * control to get the listener and start caching; without a proxy control only the URL rewrite
 * happens. prepareDataSource stores the original URL in sourceUrl, which resetCache and the proxy
 * control use, and clearCache deletes the per-URL cache folder.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.proxy.LocalProxyVideoControl;
import app.proxy.ProxyControlBinder;
import app.util2.FileUtils;
import app.util2.ProxyUrlUtils;

import app.player.PlayerEvents;

import app.cache.VideoCacheManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CachingMediaLoader implements PlayerEvents, ProxyControlBinder {

    private String sourceUrl;
    private PlayerEventListener listener;
    LocalProxyVideoControl cacheListener = null;

    @Override
    public void clearCache(Context ctx, File videoCacheDir, String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }
        File cacheDir = FileUtils.getVideoCacheDir(ctx);
        // The folder name comes from the URL's cache key, so only that source's cached data is
        // removed.
        File sourceCacheDir = new File(cacheDir, ProxyUrlUtils.getCacheKey(sourceUrl));
        FileUtils.deleteDirectory(sourceCacheDir);
    }

    @Override
    public void prepareDataSource(Context ctx, IMediaPlayer mediaPlayer, String sources, Map<String, String> headers, File videoCacheDir) {
        if (TextUtils.isEmpty(sources)){
            return;
        }

        // sourceUrl keeps the original remote address even after sources is rewritten to the proxy
        // URL.
        sourceUrl = sources;
        if (sources.startsWith("http") && ! sources.contains("127.0.0.1")) {
            if (cacheListener != null){
                cacheListener.setCallback(listener);
            }
            sources = ProxyUrlUtils.getProxyUrl(sourceUrl, null, null);
            // Any running cache job for this URL is stopped and reset before the proxy control
            // starts a new one.
            resetCache();
            if (cacheListener != null){
                cacheListener.start(sourceUrl, null, null);
            }
        }
        // An IOException is only printed, leaving the player without a data source.
        try {
            mediaPlayer.setDataSource(ctx, Uri.parse(sources), headers);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setProxyControl(LocalProxyVideoControl local) {
        this.cacheListener = local;
    }

    @Override
    public boolean isCached(String sourceUrl) {
        if (!TextUtils.isEmpty(sourceUrl)) {
            ProxyUrlUtils.getCacheKey(sourceUrl);
            ProxyUrlUtils.getProxy();
            throw null;
        }

        return false;
    }

    @Override
    public boolean isLocalSource(Context ctx, File videoCacheDir, String sourceUrl) {
        // Anything not starting with "http" counts as local, including file paths and content
        // URIs.
        return !sourceUrl.startsWith("http");
    }

    @Override
    public void setEventListener(PlayerEventListener bundles) {
        this.listener = bundles;
    }

    public void resetCache() {
        VideoCacheManager.getInstance().stop(sourceUrl);
        VideoCacheManager.getInstance().reset(sourceUrl);
    }
}
