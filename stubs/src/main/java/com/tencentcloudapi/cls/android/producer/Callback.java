// Stand-in for the Tencent Cloud CLS Android producer (com.tencentcloudapi.cls.android.producer), written from this app's callers:
// told the Result of each send.
package com.tencentcloudapi.cls.android.producer;

public interface Callback {
    void onCompletion(Result result);
}
