/*
 * Gson model for one widget item: position and size, sound, a drag flag, and normal and selected
 * appearance values for the border color and thumbnail. The four getters read those values and
 * return null when the nested Appearance object is absent. Fields whose Expose annotation has both
 * flags false are left out by Gson when it is set to honour Expose, and they hold the attached
 * view id, a map of targets and the current target.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InteractWidgetItem extends InteractWidgetItemBase {
    private static final long serialVersionUID = -324997813452856615L;
    public String id;
    public Point absPos;
    public Point size;
    public float X;
    public float Y;
    public float width;
    public float height;
    public String sound;
    public boolean draggable;
    @SerializedName("border_color")
    public Appearance borderColor;
    @SerializedName("thumb")
    public Appearance itemThumb;


    @Expose(serialize = false, deserialize = false)
    public int attachedViewId;

    @Expose(serialize = false, deserialize = false)
    public Map<String, InteractWidgetItem> targetMap = new HashMap<>();
    @Expose(serialize = false, deserialize = false)
    public InteractWidgetItem curTar;

    public String getBorderColorNormal() {
        if (borderColor == null) return null;
        return borderColor.normal;
    }

    public String getBorderColorSelected() {
        if (borderColor == null) return null;
        return borderColor.selected;
    }

    public String getItemThumbNormal() {
        if (itemThumb == null) return null;
        return itemThumb.normal;
    }

    public String getItemThumbSelected() {
        if (itemThumb == null) return null;
        return itemThumb.selected;
    }

    public static class Appearance implements Serializable {
        private static final long serialVersionUID = 8933461276317383331L;
        public String normal;
        public String selected;
    }

    public static class Point implements Serializable {
        private static final long serialVersionUID = 2111923352450637550L;
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * No-arg constructor leaves both coordinates at 0, for Gson or callers that fill them in
         * later.
         */
        public Point() {

        }
    }
}
