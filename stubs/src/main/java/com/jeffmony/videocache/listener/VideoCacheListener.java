// Stand-in for JeffVideoCache (com.github.JeffMony:JeffVideoCache), written from this app's callers:
// told (on the main thread) how a URL's cache task goes.
package com.jeffmony.videocache.listener;

import com.jeffmony.videocache.model.VideoCacheInfo;

public interface VideoCacheListener {
    void onCacheStart(VideoCacheInfo info);

    void onCacheProgress(VideoCacheInfo info);

    void onCacheFinished(VideoCacheInfo info);

    void onCacheForbidden(VideoCacheInfo info);

    void onCacheError(VideoCacheInfo info, int errorCode);
}
