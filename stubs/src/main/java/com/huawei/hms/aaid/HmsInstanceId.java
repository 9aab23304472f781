// Stand-in for Huawei HMS Push (com.huawei.hms), written from this app's callers. HMS Core is a device service this build does not have.
// Push tokens: without HMS Core every call fails with an ApiException, as on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** The status code of every failure here: HMS Core is not available. */
    public static final int HMS_UNAVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_UNAVAILABLE, "HMS Core is not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_UNAVAILABLE, "HMS Core is not available");
    }
}
