package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The common reply wrapper: business code, message and the data of type T.
 */
public class BaseTemplate<T> implements Serializable {

    public int code;
    @SerializedName(value = "msg", alternate = "message")
    public String msg;
    public T data;
}
