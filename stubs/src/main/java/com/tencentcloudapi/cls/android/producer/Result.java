// Stand-in for the Tencent Cloud CLS Android producer (com.tencentcloudapi.cls.android.producer), written from this app's callers:
// how a send went.
package com.tencentcloudapi.cls.android.producer;

public class Result {
    private final boolean successful;
    private final String errorCode;
    private final String errorMessage;
    private final int logCount;

    public Result(boolean successful, String errorCode, String errorMessage, int logCount) {
        this.successful = successful;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.logCount = logCount;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "Result{successful=" + successful + ", errorCode='" + errorCode + "', errorMessage='" + errorMessage
                + "', logCount=" + logCount + "}";
    }
}
