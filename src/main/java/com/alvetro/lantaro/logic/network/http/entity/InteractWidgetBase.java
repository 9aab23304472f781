/*
 * Common Gson model for interactive widgets, holding the id, type string, opening and ending
 * sources, result count and sources, special content, video source and interaction duration, which
 * subclasses extend.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class InteractWidgetBase implements Serializable {

    private static final long serialVersionUID = -975880153363956059L;

    public String id;

    @SerializedName("type")
    public String widgetType;

    public boolean transition;

    @SerializedName("opening")
    public String openingSrc;

    @SerializedName("ending")
    public String endingSrc;

    @SerializedName("result_count")
    public int resultCount;

    @SerializedName("result_src")
    public Map<String, String> resultSrc;

    @SerializedName("spec_content")
    public ArrayList<String> specContent;

    @SerializedName("video_src")
    public String videoSrc;

    @SerializedName("interact_dur")
    public long interactMaxDur;

    /**
     * Compares the type string with "speak" while ignoring case; a null or empty type returns
     * false instead of throwing.
     */
    public boolean isSpeakWidget() {
        if (!TextUtils.isEmpty(widgetType)) {
            return widgetType.equalsIgnoreCase("speak");
        }
        return false;
    }
}
