/*
 * Plain holder for one drawing row: a string key, a string value, and the key of the record it
 * belongs to. BabyNativeGameDrawDao copies it to and from its table.
 */
package com.alvetro.lantaro.logic.db.daometa;

/**
 * One drawing of a BabyNativeGameRecord, linked through RECORD_ID.
 */
public class BabyNativeGameDraw {

    private String ID;
    private String VALUE;
    /**
     * Stored in column RECORD__ID. The DRAW_ITEMS query selects the drawings whose value here
     * equals a record's key.
     */
    private String RECORD_ID;

    public BabyNativeGameDraw() {
    }

    public BabyNativeGameDraw(String ID, String VALUE, String RECORD_ID) {
        this.ID = ID;
        this.VALUE = VALUE;
        this.RECORD_ID = RECORD_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

}
