package com.alvetro.lantaro.logic.network.http.entity;

import java.util.ArrayList;
import java.util.Map;

import v3.JsonKey;

/**
 * Here result_mapping maps each key to a list of strings.
 */
public class TapWidget extends InteractWidget {

    private static final long serialVersionUID = -4046222915051270661L;
    @JsonKey("result_mapping")
    public Map<String, ArrayList<String>> resultMapping;
}
