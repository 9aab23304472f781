package jlog;

/**
 * The log-upload settings: whom the logs are from and where they go (LogUploadInfo), how many
 * stored lines start an upload, how many lines are kept at most, and how long a lone line waits
 * before it is uploaded.
 */
public class LogUploadConfig {

    private LogUploadInfo uploadInfo = new LogUploadInfo();

    private int uploadThreshold = 20;

    private int maxCacheSize = 1000;

    private long uploadDelay = 30 * 1000L;

    public void setUploadInfo(LogUploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    LogUploadInfo account() {
        return uploadInfo;
    }

    int uploadThreshold() {
        return uploadThreshold;
    }

    int maxCacheSize() {
        return maxCacheSize;
    }

    long uploadDelay() {
        return uploadDelay;
    }
}
