/*
 * Plain data holder for one preview record: a Long record id, plus a baby id, a lesson id and a
 * played flag, with matching getters and setters. DaoSession registers it with PreviewRecordDao,
 * which does the table mapping; this class keeps no session link.
 */
package com.alvetro.lantaro.logic.db.daometa;

public class PreviewRecord {

    /**
     * All four fields use wrapper types, so a record not yet saved can have a null id, and
     * is_played can be null rather than false.
     */
    private Long record_id;
    private String baby_id;
    private String lesson_id;
    private Boolean is_played;

    public PreviewRecord() {
    }

    public PreviewRecord(Long record_id) {
        this.record_id = record_id;
    }

    public PreviewRecord(Long record_id, String baby_id, String lesson_id, Boolean is_played) {
        this.record_id = record_id;
        this.baby_id = baby_id;
        this.lesson_id = lesson_id;
        this.is_played = is_played;
    }

    public Long getRecord_id() {
        return record_id;
    }

    public void setRecord_id(Long record_id) {
        this.record_id = record_id;
    }

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Boolean getIs_played() {
        return is_played;
    }

    public void setIs_played(Boolean is_played) {
        this.is_played = is_played;
    }

}
