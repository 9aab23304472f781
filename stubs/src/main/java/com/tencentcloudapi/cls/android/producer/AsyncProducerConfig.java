// Stand-in for the Tencent Cloud CLS Android producer (com.tencentcloudapi.cls.android.producer), written from this app's callers:
// where and as whom the producer would send.
package com.tencentcloudapi.cls.android.producer;

import android.content.Context;

public class AsyncProducerConfig {
    private final Context context;
    private final String endpoint;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String sourceIp;

    public AsyncProducerConfig(Context context, String endpoint, String accessKeyId, String accessKeySecret,
                               String securityToken, String sourceIp) {
        this.context = context;
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.sourceIp = sourceIp;
    }

    public Context getContext() {
        return context;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSourceIp() {
        return sourceIp;
    }
}
