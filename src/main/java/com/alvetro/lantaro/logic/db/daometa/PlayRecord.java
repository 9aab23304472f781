/*
 * Holds one PLAY_RECORD row: a course key and its progress, both kept as strings. PlayRecordDao
 * reads and writes it, and unlike GroupInfo it has no session link or relations.
 */
package com.alvetro.lantaro.logic.db.daometa;

/**
 * Entity mapped to table "PLAY_RECORD".
 */
public class PlayRecord {

    private String COURSE_ID;
    private String PROGRESS;

    public PlayRecord() {
    }

    public PlayRecord(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public PlayRecord(String COURSE_ID, String PROGRESS) {
        this.COURSE_ID = COURSE_ID;
        this.PROGRESS = PROGRESS;
    }

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getPROGRESS() {
        return PROGRESS;
    }

    public void setPROGRESS(String PROGRESS) {
        this.PROGRESS = PROGRESS;
    }

}
