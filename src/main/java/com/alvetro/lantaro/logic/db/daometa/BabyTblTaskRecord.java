/*
 * Plain holder for one task-value row: a numeric row id, the bid, lid and key strings that place
 * it, and its string value. BabyTblTaskRecordDao maps it to its table.
 */
package com.alvetro.lantaro.logic.db.daometa;

/**
 * A task value of a baby's lesson, one row per (bid, lid, key).
 */
public class BabyTblTaskRecord {

    /**
     * Null until the row is inserted; the DAO then writes the row id SQLite assigned into this
     * field.
     */
    private Long id;
    private String bid;
    private String lid;
    private String key;
    private String value;

    public BabyTblTaskRecord() {
    }

    public BabyTblTaskRecord(Long id, String bid, String lid, String key, String value) {
        this.id = id;
        this.bid = bid;
        this.lid = lid;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
