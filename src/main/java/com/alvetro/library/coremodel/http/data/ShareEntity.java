/*
 * Holds one WeChat share request as a mutable bean. The platform and content type are fixed when
 * it is built. The title, description, link, thumbnail, image and source are filled through
 * setters before the entity is passed on.
 */
package com.alvetro.library.coremodel.http.data;

import android.graphics.Bitmap;

/**
 * One share to WeChat (ShareHelper): a web page (url, title, description, thumbnail) or an image,
 * to a friend (WX_FRIEND) or the timeline (WX_CIRCLE).
 */
public class ShareEntity {

    public enum PlateForm { WX_FRIEND, WX_CIRCLE }

    public enum Type { WEB, IMAGE }

    /**
     * Only these two fields are final; every other field except successToast stays null until its
     * setter is called, so readers must handle null.
     */
    private final PlateForm plateForm;
    private final Type type;
    private String title;
    private String desc;
    private String url;
    private String thumbUrl;
    /**
     * Raw thumbnail bytes kept beside thumbUrl; the array is stored and returned as is, not
     * copied.
     */
    private byte[] thumbData;
    private String bitmapUrl;
    private Bitmap bitmap;
    private String source;
    /**
     * Defaults to true, so a success toast is on unless setSuccessToast(false) is called.
     */
    private boolean successToast = true;

    /**
     * Building with a platform alone always gives a web-page share.
     */
    public ShareEntity(PlateForm plateForm) {
        this(plateForm, Type.WEB);
    }

    public ShareEntity(PlateForm plateForm, Type type) {
        this.plateForm = plateForm;
        this.type = type;
    }

    public PlateForm getPlateForm() { return plateForm; }

    public Type getType() { return type; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getThumbUrl() { return thumbUrl; }

    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }

    public byte[] getThumbData() { return thumbData; }

    public void setThumbData(byte[] thumbData) { this.thumbData = thumbData; }

    public String getBitmapUrl() { return bitmapUrl; }

    public void setBitmapUrl(String bitmapUrl) { this.bitmapUrl = bitmapUrl; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public boolean getSuccessToast() { return successToast; }

    public void setSuccessToast(boolean successToast) { this.successToast = successToast; }
}
