/*
 * Contract for loading a URI into a cached file, reporting start, progress, cache hit or miss,
 * success, failure and finish to a Listener, plus prefetch and per-type cancel.
 */
package cache;

import android.net.Uri;

import java.io.File;

public interface CacheLoader {

    interface Listener {

        void onSuccess(File file);

        void onCacheHit(int progress, File cacheFile);

        void onCacheMiss(int progress, File cacheFile);

        void onProgress(int progress);

        void onStart();

        void onFinish();

        void onFail(Exception ex);
    }

    void load(int contentType, Uri url, Listener listener);

    void prefetch(Uri url);

    void cancel(int contentType);
}
