/*
 * Holds one row of the BABY_NATIVE_GAME_DETAIL table as a plain bean that greenDAO fills and reads
 * through its getters and setters; RECORD_ID ties the row to its parent record.
 */
package com.alvetro.lantaro.logic.db.daometa;

/**
 * One scored item of a BabyNativeGameRecord, linked through RECORD_ID.
 */
public class BabyNativeGameDetail {

    private String ID;
    private String CONTENT;
    /**
     * SCORE is a boxed Integer, so a NULL column stays null instead of turning into zero.
     */
    private Integer SCORE;
    private String RECORD_ID;

    public BabyNativeGameDetail() {
    }

    /**
     * The DAO's readEntity calls this with the cursor columns in order: ID, CONTENT, SCORE,
     * RECORD_ID.
     */
    public BabyNativeGameDetail(String ID, String CONTENT, Integer SCORE, String RECORD_ID) {
        this.ID = ID;
        this.CONTENT = CONTENT;
        this.SCORE = SCORE;
        this.RECORD_ID = RECORD_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public Integer getSCORE() {
        return SCORE;
    }

    public void setSCORE(Integer SCORE) {
        this.SCORE = SCORE;
    }

    public String getRECORD_ID() {
        return RECORD_ID;
    }

    public void setRECORD_ID(String RECORD_ID) {
        this.RECORD_ID = RECORD_ID;
    }

}
