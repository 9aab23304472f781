// Stand-in for the Tencent Cloud CLS Android producer (com.tencentcloudapi.cls.android.producer), written from this app's callers:
// the error of a producer step, with an error code.
package com.tencentcloudapi.cls.android.producer.common;

public class LogException extends Exception {
    private final String errorCode;

    public LogException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public LogException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
