/*
 * Gson model of a server error body with a numeric code and a message.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ServerErrorEntity implements Serializable {

    private static final long serialVersionUID = -5695847657242817822L;

    public int code;

    /**
     * Reads the message from the JSON key "msg", or from "err" when the body uses that key
     * instead.
     */
    @SerializedName(alternate = "err", value = "msg")
    public String msg;

    @Override
    public String toString() {
        return "ServerErrorRsp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
