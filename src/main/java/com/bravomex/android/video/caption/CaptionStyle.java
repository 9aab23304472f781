/*
 * Caption modes with codes 0 to 2; getLayer returns the code minus one as text, so Eng is "0" and
 * EngAndChinese "1".
 */
package com.bravomex.android.video.caption;

public enum CaptionStyle {

    None(0),
    Eng(1),
    EngAndChinese(2);

    CaptionStyle(int style) {
        this.style = style;
    }

    private int style;

    public String getLayer() {
        return String.valueOf(style - 1);
    }

    public int getStyle() {
        return style;
    }

}
