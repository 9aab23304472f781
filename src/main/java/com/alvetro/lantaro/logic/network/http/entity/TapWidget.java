/*
 * Tap widget model that adds a result mapping from string keys to string lists on top of
 * InteractWidget.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class TapWidget extends InteractWidget {

    private static final long serialVersionUID = -4046222915051270661L;
    @SerializedName("result_mapping")
    public Map<String, ArrayList<String>> resultMapping;
}
