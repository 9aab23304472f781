/*
 * Gson model for a drag widget that adds three maps to InteractWidget's fields: result_mapping of
 * nested string lists, an unannotated mapping, and per-target capacity counts.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class DragWidget extends InteractWidget{

    @SerializedName("result_mapping")
    public HashMap<String, HashMap<String,ArrayList<String>>> resultMapping;

    public HashMap<String, ArrayList<String>> mapping;

    @SerializedName("target_cap_mapping")
    public HashMap<String, Integer> targetCapacity;

    private static final long serialVersionUID = -3604907928987984803L;
}
