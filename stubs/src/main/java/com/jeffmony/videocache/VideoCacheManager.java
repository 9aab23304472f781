// Stand-in for JeffVideoCache (com.github.JeffMony:JeffVideoCache), written from this app's callers:
// downloads a video URL into a cache file on a worker thread, reporting progress to the URL's listener.
package com.jeffmony.videocache;

import android.os.Handler;
import android.os.Looper;

import com.jeffmony.videocache.listener.VideoCacheListener;
import com.jeffmony.videocache.model.VideoCacheInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class VideoCacheManager {

    public static final int ERROR_IO = -1;

    private static volatile VideoCacheManager sInstance;

    private final Map<String, VideoCacheListener> listeners = new ConcurrentHashMap<>();
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final Map<String, Float> playProgress = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File cacheDir = new File(System.getProperty("java.io.tmpdir"), "video-cache");
    private volatile String localUrl;

    public static VideoCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoCacheManager();
                }
            }
        }
        return sInstance;
    }

    public void addCacheListener(String videoUrl, VideoCacheListener listener) {
        if (videoUrl != null && listener != null) {
            listeners.put(videoUrl, listener);
        }
    }

    /** The local proxy URL the player reads from. */
    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** The player's position in the video, 0..1. */
    public void updateProgress(String videoUrl, float percent) {
        if (videoUrl != null) {
            playProgress.put(videoUrl, percent);
        }
    }

    public void startCache(final String videoUrl, final Map<String, String> headers, Map<String, Object> extra) {
        if (videoUrl == null || tasks.containsKey(videoUrl)) {
            return;
        }
        final VideoCacheInfo info = new VideoCacheInfo(videoUrl);
        info.setSavePath(cacheFile(videoUrl).getAbsolutePath());
        tasks.put(videoUrl, executor.submit(new Runnable() {
            @Override
            public void run() {
                download(info, headers);
            }
        }));
    }

    private void download(VideoCacheInfo info, Map<String, String> headers) {
        String url = info.getVideoUrl();
        File target = new File(info.getSavePath());
        HttpURLConnection connection = null;
        try {
            notify(info, 0, 0);
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                notify(info, 3, 0);
                return;
            }
            if (code / 100 != 2) {
                info.setErrorMsg("HTTP " + code);
                notify(info, 4, code);
                return;
            }
            info.setTotalSize(connection.getContentLengthLong());
            cacheDir.mkdirs();
            byte[] buffer = new byte[64 * 1024];
            long cached = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    cached += read;
                    info.setCachedSize(cached);
                    if (info.getTotalSize() > 0) {
                        info.setPercent(cached * 100f / info.getTotalSize());
                    }
                    notify(info, 1, 0);
                }
            }
            info.setPercent(100f);
            notify(info, 2, 0);
        } catch (Exception e) {
            info.setErrorMsg(String.valueOf(e.getMessage()));
            notify(info, 4, ERROR_IO);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            tasks.remove(url);
        }
    }

    private void notify(final VideoCacheInfo info, final int event, final int errorCode) {
        final VideoCacheListener listener = listeners.get(info.getVideoUrl());
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case 0:
                        listener.onCacheStart(info);
                        break;
                    case 1:
                        listener.onCacheProgress(info);
                        break;
                    case 2:
                        listener.onCacheFinished(info);
                        break;
                    case 3:
                        listener.onCacheForbidden(info);
                        break;
                    default:
                        listener.onCacheError(info, errorCode);
                }
            }
        });
    }

    public void stopTask(String videoUrl) {
        if (videoUrl == null) {
            return;
        }
        Future<?> task = tasks.remove(videoUrl);
        if (task != null) {
            task.cancel(true);
        }
        listeners.remove(videoUrl);
        playProgress.remove(videoUrl);
    }

    public void deleteVideoCache(String videoUrl) {
        if (videoUrl != null) {
            cacheFile(videoUrl).delete();
        }
    }

    private File cacheFile(String videoUrl) {
        return new File(cacheDir, md5(videoUrl) + ".video");
    }

    private static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(value.hashCode());
        }
    }
}
