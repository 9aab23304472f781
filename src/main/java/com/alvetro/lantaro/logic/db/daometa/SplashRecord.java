/*
 * Holds one SPLASH_RECORD row in memory: a String id that SplashRecordDao uses as the primary key,
 * plus a TIMES count and a CLICKED flag, both of which may be null.
 */
package com.alvetro.lantaro.logic.db.daometa;

/**
 * Entity mapped to table "SPLASH_RECORD".
 */
public class SplashRecord {

    private String SPLAHS_ID;
    private Integer TIMES;
    private Boolean CLICKED;

    public SplashRecord() {
    }

    /**
     * Leaves TIMES and CLICKED null, and the DAO stores them as NULL columns.
     */
    public SplashRecord(String SPLAHS_ID) {
        this.SPLAHS_ID = SPLAHS_ID;
    }

    public SplashRecord(String SPLAHS_ID, Integer TIMES, Boolean CLICKED) {
        this.SPLAHS_ID = SPLAHS_ID;
        this.TIMES = TIMES;
        this.CLICKED = CLICKED;
    }

    public Boolean getCLICKED() {
        return CLICKED;
    }

    public String getSPLAHS_ID() {
        return SPLAHS_ID;
    }

    public Integer getTIMES() {
        return TIMES;
    }

    public void setCLICKED(Boolean CLICKED) {
        this.CLICKED = CLICKED;
    }

    public void setSPLAHS_ID(String SPLAHS_ID) {
        this.SPLAHS_ID = SPLAHS_ID;
    }

    public void setTIMES(Integer TIMES) {
        this.TIMES = TIMES;
    }

}
