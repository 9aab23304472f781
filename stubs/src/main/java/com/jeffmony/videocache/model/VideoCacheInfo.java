// Stand-in for JeffVideoCache (com.github.JeffMony:JeffVideoCache), written from this app's callers:
// the state of one URL's cache task.
package com.jeffmony.videocache.model;

public class VideoCacheInfo {
    private final String videoUrl;
    private volatile long cachedSize;
    private volatile long totalSize = -1;
    private volatile float percent;
    private volatile String errorMsg;
    private volatile String savePath;

    public VideoCacheInfo(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getCachedSize() {
        return cachedSize;
    }

    public void setCachedSize(long cachedSize) {
        this.cachedSize = cachedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /** 0..100. */
    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public String toString() {
        return "VideoCacheInfo[url=" + videoUrl + ", cached=" + cachedSize + "/" + totalSize + ", percent=" + percent + "]";
    }
}
