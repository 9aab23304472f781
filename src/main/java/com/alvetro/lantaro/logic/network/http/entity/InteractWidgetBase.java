package com.alvetro.lantaro.logic.network.http.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import v3.JsonKey;

public class InteractWidgetBase implements Serializable {

    private static final long serialVersionUID = -975880153363956059L;

    public String id;

    @JsonKey("type")
    public String widgetType;

    public boolean transition;

    @JsonKey("opening")
    public String openingSrc;

    @JsonKey("ending")
    public String endingSrc;

    @JsonKey("result_count")
    public int resultCount;

    @JsonKey("result_src")
    public Map<String, String> resultSrc;

    @JsonKey("spec_content")
    public ArrayList<String> specContent;

    @JsonKey("video_src")
    public String videoSrc;

    @JsonKey("interact_dur")
    public long interactMaxDur;

    /**
     * The comparison ignores case. A null or empty type is never a speak widget.
     */
    public boolean isSpeakWidget() {
        if (!TextUtils.isEmpty(widgetType)) {
            return widgetType.equalsIgnoreCase("speak");
        }
        return false;
    }
}
