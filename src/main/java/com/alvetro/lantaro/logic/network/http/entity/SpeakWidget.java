/*
 * Widget model for speak tasks: a list of speak items and a result mapping from string keys to
 * string values.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class SpeakWidget extends InteractWidgetBase {

    private static final long serialVersionUID = -5242885755646839227L;

    public ArrayList<InteractSpeakItem> items;

    @SerializedName("result_mapping")
    public HashMap<String, String> resultMapping;


}
