/*
 * Wraps a JSON string as an OkHttp request body with content type application/json, returning null
 * when the input is null or empty.
 */
package com.alvetro.lantaro.logic.network.helper;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestHelper {

    public static RequestBody generateRequestBody(String input) {
        RequestBody body = null;
        if (!TextUtils.isEmpty(input))
            body = RequestBody.create(MediaType.parse("application/json"), input);
        return body;
    }
}
