/*
 * A plain mutable bean with no checks; each field keeps its Java default (null, 0 or false) until
 * it is set. LoganWriteThread joins all seven fields with tabs into one line, and a null string
 * field appears there as the text null.
 */
package app.logging;

/**
 * One log entry as LoganWriter queues it for the writer thread.
 */
public class LoganLogRecord {

    private String tag;
    private String log;
    /**
     * Milliseconds since the epoch. LoganWriteThread turns it into a Date to pick the day's file
     * and also writes the raw number first on the line.
     */
    private long time;
    private int level;
    private int flag;
    private String threadName;
    private boolean mainThread;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }
}
