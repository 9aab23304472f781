package com.alvetro.library.coremodel.http.data;

import java.io.Serializable;

/**
 * Whether a recording reached the server, and its address there.
 */
public class UploadResult implements Serializable {
    private boolean success;
    private String url;

    public UploadResult(boolean success, String url) {
        this.success = success;
        this.url = url;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
