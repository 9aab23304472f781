/*
 * Maps an upload token response: a code plus the token and its related credential fields.
 */
package com.alvetro.lantaro.logic.network.json;

import com.google.gson.annotations.SerializedName;

public class QiNiuTokenTemplate {

    public int code;
    public QiNiuTokenData data;

    public static class QiNiuTokenData {
        /**
         * Gson reads either the token or the tok key into this field and writes it out as token.
         */
        @SerializedName(value = "token", alternate = "tok")
        public String tok;
        public String prefix;
        public String policy;
        public String signature;
        public String bucket;
        public String key;
    }
}
