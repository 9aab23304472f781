// Stand-in for Huawei HMS Push (com.huawei.hms), written from this app's callers. HMS Core is a device service this build does not have.
// The failure of an HMS call, with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
