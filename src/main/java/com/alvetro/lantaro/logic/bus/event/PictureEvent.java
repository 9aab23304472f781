/*
 * An event that reports a picture result. The URL, success flag, picture kind and bus code are all
 * set by the single constructor, and the picture fields have getters but no setters.
 */
package com.alvetro.lantaro.logic.bus.event;

public class PictureEvent extends BaseEvent {

    private String picUrl;
    private boolean succeed;
    private int picType;

    public int getPicType() {
        return picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public PictureEvent(String picUrl, boolean succeed, int picType, int eventType){
        this.picUrl = picUrl;
        this.succeed = succeed;
        this.picType = picType;
        this.eventType = eventType;
    }

    /**
     * The text leaves out eventType and the inherited data.
     */
    @Override
    public String toString() {
        return "PictureEvent{" +
                "picUrl='" + picUrl + '\'' +
                ", succeed=" + succeed +
                ", picType=" + picType +
                '}';
    }

}
