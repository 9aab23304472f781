/*
 * Provides one lazily created, shared OkHttpClient whose network interceptor stamps a text/plain
 * content type on every outgoing request.
 */
package jlog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class LogHttpClient {

    private OkHttpClient client;


    static LogHttpClient getInstance() {
        return InstanceHolder.instance;
    }


    private void initClient() {
        client = new OkHttpClient.Builder()
            .addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // header() replaces rather than appends, so each request reaching the network
                    // carries exactly this value, including the body-less token GET.
                    requestBuilder.header("content-Type", "text/plain");
                    return chain.proceed(requestBuilder.build());
                }
            })
            .build();
    }

    OkHttpClient getClient() {
        return client;
    }

    private LogHttpClient() {
        initClient();
    }

    /**
     * 单例模式
     */
    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, and JVM class
         * initialization guarantees a single instance across threads.
         */
        private final static LogHttpClient instance = new LogHttpClient();
    }
}
