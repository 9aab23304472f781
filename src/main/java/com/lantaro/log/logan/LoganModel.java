package com.lantaro.log.logan;

import app.logging.LoganLogRecord;

/**
 * One queued job for the Logan writer thread: write a record, or flush what was written.
 */
public class LoganModel {

    public enum Action {
        WRITE, FLUSH
    }

    private Action action;

    private LoganLogRecord logRecord;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public LoganLogRecord getLogRecord() {
        return logRecord;
    }

    public void setLogRecord(LoganLogRecord logRecord) {
        this.logRecord = logRecord;
    }
}
