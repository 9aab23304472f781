/*
 * Builds and owns the app's HTTP stack. A holder-class singleton prepares a Gson with a custom
 * template adapter and a Retrofit builder. createServiceWithAuth pairs that builder with one
 * shared, lazily built OkHttp client whose interceptors add headers, auth and a GET nonce, verify
 * a body checksum, and show server error messages. doRequest instead sends a raw request through a
 * plainer client. Both clients share one disk response cache, and header inputs such as the tablet
 * flag and version code are read once and kept in static fields.
 */
package com.alvetro.lantaro.logic.network;

import android.text.TextUtils;
import android.util.Base64;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvetro.lantaro.logic.network.http.entity.ServerErrorEntity;
import com.alvetro.lantaro.logic.network.json.InteractLessonTemplate;
import com.alvetro.lantaro.logic.network.logging.HttpLoggingInterceptor;
import com.alvetro.lantaro.services.SystemMsgService;
import com.bravomex.android.platform.arouter.api.IGetAccountService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.context.AppContextHolder;
import app.log.Logger;
import app.util7.DeviceUtils;
import app.util7.NetworkUtils;

import storage.FileUtils;

import adapter.InteractLessonTemplateAdapter;

import router.RouteManager;

import retrofit2.Retrofit;

import converter.GsonConverters;

import config.AppConfig;

/**
 * 发请求的管理类
 */
public class ApiManager {

    private static final String TAG = ApiManager.class.getSimpleName();
    /**
     * Prepared in initialize with the base URL, the Gson converter and the Rx error-handling call
     * adapter; createServiceWithAuth attaches the shared client to it.
     */
    private Retrofit.Builder mBuilder = null;
    /**
     * Plain builder used by doRequest. It has logging, the shared cache and the event listener,
     * but none of the header, checksum or error-code interceptors.
     */
    private OkHttpClient.Builder mNormalHttpClient = null;
    private Gson mGson = null;
    /**
     * Shared by every ApiManager user; built on the first getHttpClient call and then reused.
     */
    private static OkHttpClient mHttpClient = null;

    /**
     * Timeouts in seconds: 10 s to connect and 20 s per read.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 20;
    private static final int MAX_RETRY_COUNT = 0;

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes of disk cache, shared by both clients.
     */
    private static final int HTTP_CACHE_SIZE = 5 * 1024 * 1024;

    private static final String API_GATE_WAY_BASE_URL = "https://api-gateway.example";

    /**
     * S_INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation runs that creation once even under concurrent calls.
     */
    private static class SINGLETON_HOLDER {
        static ApiManager S_INSTANCE = new ApiManager();
    }

    public static ApiManager getInstance() {
        return SINGLETON_HOLDER.S_INSTANCE;
    }

    private ApiManager() {
        initialize();
    }

    private static Cache sHttpCache = null;

    /**
     * Synchronized so that both clients receive the same Cache object over the "response"
     * directory, rather than two caches on one directory.
     */
    private static synchronized Cache getHttpCache() {
        if (sHttpCache == null) {
            File cacheDir = FileUtils.getDiskCacheDir(AppContextHolder.getAppContext(), "response");
            sHttpCache = new Cache(cacheDir, HTTP_CACHE_SIZE);
        }
        return sHttpCache;
    }

    /**
     * Lazily builds the authenticated client. Application interceptors run in the order added on
     * the way out (HeaderInterceptor, NoRetryInterceptor, ExceptionCodeInterceptor) and in reverse
     * on the way back, so ExceptionCodeInterceptor sees a response before the checksum check does.
     * Network interceptors (BODY-level logging, and Stetho when enabled) see the final rewritten
     * request. The pool keeps up to 5 idle connections for 1 minute.
     */
    private static OkHttpClient getHttpClient() {
        if (mHttpClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLogger())
                            .setLevel(HttpLoggingInterceptor.Level.BODY))
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new NoRetryInterceptor())
                    .addInterceptor(new ExceptionCodeInterceptor())
                    .cache(getHttpCache())
                    .connectionPool(new ConnectionPool(5, 1, TimeUnit.MINUTES))
                    .eventListenerFactory(HttpEventListener.FACTORY);
            if (AppConfig.stethoEnabled) {
                builder.addNetworkInterceptor(new StethoInterceptor());
            }

            mHttpClient = builder.build();
        }
        return mHttpClient;
    }

    private OkHttpClient.Builder getNormalHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .cache(getHttpCache())
                .eventListenerFactory(HttpEventListener.FACTORY);
        return builder;
    }

    /**
     * Registers the custom adapter, so every InteractLessonTemplate in a Retrofit response is
     * parsed through it. The base URL is read from AppConfig once here, when the builder is
     * created.
     */
    private void initialize() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(InteractLessonTemplate.class, new InteractLessonTemplateAdapter());
        mGson = gsonBuilder.create();
        mBuilder = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .addConverterFactory(GsonConverters.createFactory(mGson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());

        mNormalHttpClient = getNormalHttpClient();

    }

    /**
     * -1 means not yet checked; afterwards the value is 1 for a tablet and 0 otherwise.
     */
    private static int sIsTabletDevice = -1;

    private static int isTabletDevice() {
        if (sIsTabletDevice == -1) {
            boolean isTabletDevice = DeviceUtils.isTablet(AppContextHolder.getAppContext());
            sIsTabletDevice = isTabletDevice ? 1 : 0;
        }
        return sIsTabletDevice;
    }

    /**
     * -1 until the version code has been read once from DeviceUtils.
     */
    private static int sVersionCode = -1;

    private static int getsVersionCode() {
        if (sVersionCode == -1) {
            sVersionCode = DeviceUtils.getVersionCode();
        }
        return sVersionCode;
    }

    /**
     * header() replaces any earlier value with the same name, so these values override any the
     * caller set. With version code 57 on a tablet, X-App-Version becomes
     * version=57&platform=1&model=1.
     */
    private static void addHeader(Request.Builder builder) {

        builder.header("content-type", "application/json")
                .header("version", "1")
                .header("User-Agent", DeviceUtils.getUserAgent())
                .header("accept", "*/*")
                .header("X-App-Params", String.format("deviceId=%s&deviceType=%s", DeviceUtils.getEncodedDeviceId(), DeviceUtils.getDeviceModel()))
                .header("X-App-Version", String.format("version=%s&platform=1&model=%s", getsVersionCode(), isTabletDevice()));
    }

    private static void addBody(Request.Builder builder, Request original) {
        builder.method(original.method(), original.body());
    }


    /**
     * Joins the token and phone from the routed account service as token:phone, Base64-encodes the
     * result without line breaks, and prefixes it with "Basic ". Nothing is added when the service
     * is absent, the user is logged out, or either value is empty.
     */
    private static void addBasicAuth(Request.Builder builder) {
        IGetAccountService accountService = RouteManager.getInstance().getService(IGetAccountService.class);
        if (accountService == null) {
            return;
        }
        if (accountService.isLoggedIn()) {
            String token = accountService.getToken();
            String uuid = accountService.getPhone();
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uuid)) {
                String authorization = token + ":" + uuid;
                authorization = "Basic " + Base64.encodeToString(authorization.getBytes(), Base64.NO_WRAP);
                builder.header("authorization", authorization);
            }
        }

    }

    /**
     * For GET requests only, returns a URL builder with every existing nonce parameter removed and
     * one fresh random nonce added, so the URL carries exactly one nonce. Other methods get null
     * and keep their URL.
     */
    private static HttpUrl.Builder addQueryUUid(Request original) {
        Logger.debug(TAG, "original.method() = %s", original.method());
        if (original.method().equalsIgnoreCase("get")) {
            HttpUrl.Builder builder = original.url()
                    .newBuilder()
                    .scheme(original.url().scheme())
                    .host(original.url().host())
                    .removeAllEncodedQueryParameters("nonce")
                    .addQueryParameter("nonce", DeviceUtils.randomUuid());
            return builder;
        } else {
            return null;
        }
    }

    /**
     * Each call builds a new Retrofit from the shared builder and shared client, then creates the
     * service proxy from it.
     */
    public <S> S createServiceWithAuth(Class<S> service) {

        return mBuilder.client(getHttpClient()).build().create(service);
    }

    /**
     * Bypasses Retrofit: builds a client from the plain builder and enqueues the call, so the
     * callback runs asynchronously. Entries in headers are applied after the cookie, so a "Cookie"
     * entry would replace it.
     */
    public void doRequest(String anUrl, String cookie, Map<String, String> headers, Callback callback) {
        OkHttpClient client = mNormalHttpClient.build();
        Request.Builder request = new Request.Builder().url(anUrl);

        if (cookie != null) {
            request.header("Cookie", cookie);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }

        client.newCall(request.build()).enqueue(callback);
    }

    /**
     * Returns the error body parsed as ServerErrorEntity, or null. A throwable that is not a
     * RetrofitException fails the cast; that failure, and any parse error, is logged and gives
     * null.
     */
    public ServerErrorEntity parseRetrofitError(Throwable aThrowable) {
        try {
            RetrofitException e = (RetrofitException) aThrowable;
            ServerErrorEntity serverMsg = e.getErrorBodyAs(ServerErrorEntity.class);
            if (serverMsg != null) {
                Logger.info(TAG, "response = %s", serverMsg);
            }
            return serverMsg;
        } catch (Exception e) {
            Logger.fatalError(TAG, "error", e);
        }
        return null;
    }

    /**
     * Rebuilds each outgoing request with the common headers, auth and, for GET, a fresh nonce.
     */
    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            addHeader(requestBuilder);
            addBody(requestBuilder, original);
            addBasicAuth(requestBuilder);
            Logger.debug(TAG,"original = %s__%s",original.url(),original.url().encodedPath());

            HttpUrl.Builder httpUrlBuilder = addQueryUUid(original);
            if (httpUrlBuilder != null) {
                requestBuilder.url(httpUrlBuilder.build());
                Logger.debug(TAG, "httpUrlBuilder.build() = %s", httpUrlBuilder.build().toString());
            }

            Request request = requestBuilder.build();

            return chain.proceed(request);
        }

    }

    /**
     * Checks the response body against a checksum whenever a "result" header is present, and
     * always for /api/lessons and /api/lesson/roadmap. If Digest derives null or a value different
     * from the body digest, the response is replaced with code 1000 and a fixed JSON error body.
     * Otherwise the body is rebuilt and declared as application/json.
     */
    private static class NoRetryInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            response.isSuccessful();
            String url = request.url().encodedPath();
            boolean checkError = false;
            String checksum = response.header("result");

            if (url.equals("/api/lessons") || url.equals("/api/lesson/roadmap")) {
                checkError = true;
            }

            if (!TextUtils.isEmpty(checksum) || checkError) {
                String checksumBySelf = Digest.getCheckSum(checksum);
                // string() consumes the body, which is why both branches below build a new body.
                String body = response.body().string();
                String md5 = Digest.getDigest(body);
                if (checksumBySelf == null || !checksumBySelf.equals(md5)) {
                    response = response.newBuilder().code(1000).body(ResponseBody.create("{\"msg\":\"出错了，重装App试一试吧！\",\"code\":1000}", MediaType.parse("application/json"))).build();
                } else {
                    response = response.newBuilder().body(ResponseBody.create(body, MediaType.parse("application/json"))).build();
                }
            }
            return response;
        }

    }

    /**
     * Reads the JSON code from successful responses and, for codes outside the list below, shows
     * the server's msg, or the whole body if msg is empty. For example, code 500 shows its msg,
     * while code 0 or 10001 shows nothing.
     */
    private static class ExceptionCodeInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response proceed = chain.proceed(chain.request());
            if (!proceed.isSuccessful()) {
                return proceed;
            }
            if (proceed.body() == null) {
                return proceed;
            }
            MediaType mediaType = proceed.body().contentType();
            // Reading the body consumes it, so on return the response is rebuilt from this string
            // with the original media type.
            String string = proceed.body().string();
            try {
                JSONObject object = new JSONObject(string);
                int code = object.getInt("code");
                //特殊错误码判断
                if (code != 0 && code != 200 && code != 204 && code != 103 && code != 143 && code != 230 && code != 285 &&
                        code != 175 && code != 426 && code != 427 && code != 429 && code != 440 && code != 479 &&
                        code != 911 && code != 912 && code != 914 && code != 915 && code != 10001 && code != 10002 &&
                        code != 10400 && code != 10500 && code != 10503 && code != 10800 && code != 10999) {
                    String message = object.getString("msg");
                    if (!TextUtils.isEmpty(message)) {
                        SystemMsgService.showMessage(message);
                    } else {
                        SystemMsgService.showMessage(string);
                    }
                }
            } catch (Exception e) {
                // A non-JSON body or a missing code or msg key ends up here; it is only logged,
                // and the response still passes through.
                Logger.info(TAG,e.toString());
            }
            return proceed.newBuilder().body(ResponseBody.create(string, mediaType)).build();
        }

    }

    /**
     * With no network, FORCE_CACHE makes OkHttp answer from cache only, giving a 504 when nothing
     * is cached; requests made while online are left unchanged.
     */
    public static class ForceCacheInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder newBuilder = original.newBuilder();
            if (!NetworkUtils.isNetworkAvailable()) {
                newBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            Request newRequest = newBuilder.build();
            return chain.proceed(newRequest);
        }
    }

}
