/*
 * Holds an interactive lesson response: a status code and InteractData. InteractData carries
 * widgets keyed by id, the entry widget id, package URLs and a nested jump table, with JSON keys
 * mapped by @SerializedName.
 */
package com.alvetro.lantaro.logic.network.json;

import android.text.TextUtils;

import com.alvetro.lantaro.logic.network.http.entity.InteractWidgetBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class InteractLessonTemplate implements Serializable{
    private static final long serialVersionUID = -4898056381525852008L;

    public int code;
    public InteractData data;

    public boolean hasId() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing data, a null _id
        // or an _id of "" all give false.
        return data != null && !TextUtils.isEmpty(data._id);
    }

    @Override
    public String toString() {
        return "InteractLessonTemplate{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class InteractData implements Serializable{
        private static final long serialVersionUID = 5635320883577199018L;

        @SerializedName("widget_dict")
        public HashMap<String, ? super InteractWidgetBase> widgetDict;
        @SerializedName("entry")
        public String widgetEntryId;

        @SerializedName("packages")
        public ArrayList<String> zipUrls;

        @SerializedName("jump_dict")
        public HashMap<String,HashMap<String,String>> jumpDict;

        public String _id;
    }
}
