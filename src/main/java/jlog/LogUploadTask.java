/*
 * Uploads one newline-joined batch of log text, first making sure a usable token is stored in the
 * account config. run drives uploadLog, which refreshes the token through fetchUploadToken when
 * isTokenExpired says so, then posts the text through uploadToQiNiu. Each step reports an int
 * status code rather than throwing. The callback gets onSuccess only for code 2002, and onComplete
 * for every attempt with non-empty data. Both HTTP calls execute synchronously on the calling
 * thread through the shared LogHttpClient.
 */
package jlog;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadTask implements Runnable {

    private String logData;

    private UploadCallback callback;

    /**
     * data may be null or empty; run then does nothing and neither callback fires.
     */
    public LogUploadTask(String data, UploadCallback callback) {
        this.logData = data;
        this.callback = callback;
    }


    /**
     * 获取上传token
     */
    private int fetchUploadToken() {
        RouteWithParams.getInstance().debug("LogTask", "getUploadToken()");
        Request request = new Request.Builder().url(LogSdk.instance().config().account().tokenUrl())
            .build();
        Call call = LogHttpClient.getInstance().getClient().newCall(request);

        try (Response response = call.execute()) {
            RouteWithParams.getInstance()
                .debug("LogTask", "getUploadToken():tokenResponse=" + response.code());
            // Integer division keeps any 2xx status: 204 / 100 == 2, while 302 / 100 == 3 falls
            // through to code 1001.
            if (response.code() / 100 == 2) {
                ResponseBody body = response.body();
                if (body != null) {
                    String bodyText = body.string();
                    JSONObject responseJson = new JSONObject(bodyText);
                    // A missing data object or token key throws JSONException, which maps to code
                    // 1004.
                    JSONObject dataJson = responseJson.getJSONObject("data");
                    String token = (String) dataJson.get("token");
                    if (!TextUtils.isEmpty(token)) {
                        LogSdk.instance().config().account().setToken(token);
                        // Expiry is absolute: a token fetched at 1,000,000 ms with a 3,600,000 ms
                        // lifetime expires at 4,600,000.
                        LogSdk
                            .instance()
                            .config()
                            .account()
                            .setTokenExpiry(System.currentTimeMillis() + LogSdk.instance().config().account().tokenLifetime());
                        // 1002 is the only return that stores a token, and uploadLog goes on to
                        // upload only on it.
                        return 1002;
                    } else {
                        return 1001;
                    }
                } else {
                    return 1001;
                }
            } else {
                return 1001;
            }
        } catch (IOException e) {
            RouteWithParams.getInstance().debug("LogTask", "getUploadToken():IOException=");
            e.printStackTrace();
            return 1003;
        } catch (JSONException e) {
            RouteWithParams.getInstance().debug("LogTask", "getUploadToken():JSONException=");
            return 1004;
        }
    }

    private boolean isTokenExpired() {

        // A token counts as expired when it is absent or its expiry is before now; clearing it
        // makes later checks agree.
        long now = System.currentTimeMillis();
        if (TextUtils.isEmpty(LogSdk.instance().config().account().getToken())
            || LogSdk.instance().config().account().getTokenExpiry() < now) {
            LogSdk.instance().config().account().setToken(null);
            return true;
        }
        return false;
    }

    /**
     * 上传日志
     */
    private int uploadLog(String data) {
        RouteWithParams.getInstance().debug("LogTask", "uploadLog()");
        if (isTokenExpired()) {
            RouteWithParams.getInstance().debug("LogTask", "isExpireToken");
            // On a failed fetch the code is returned, and run() passes it to onComplete.
            int tokenCode = fetchUploadToken();
            if (1002 != tokenCode) {
                return tokenCode;
            }
        }
        return uploadToQiNiu(data);
    }

    /**
     * 上传到七牛云
     */
    private int uploadToQiNiu(String logData) {
        RouteWithParams.getInstance().debug("LogTask", "uploadToQiNiu()");
        // The token is checked again just before sending; if the check fails, the method returns
        // 1000 without making a request.
        if(isTokenExpired()){
            RouteWithParams.getInstance().debug("LogTask", "uploadToQiNiu():isExpireToken");
            return 1000;
        }
        int statusCode = 1000;

        RequestBody requestBody = RequestBody.create(logData, MediaType.parse("text/plain"));
        Request request = new Request.Builder().post(requestBody).header("Authorization",
            "Pandora " + LogSdk.instance().config().account().getToken()).url(
            LogSdk.instance().config().account().qiniuUrl()).build();
        Call call = LogHttpClient.getInstance().getClient().newCall(request);

        try (Response response = call.execute()) {
            int netWorkCode = response.code();
            RouteWithParams.getInstance().debug("LogTask", "uploadToQiNiu():netWorkCode=" + netWorkCode);
            // Status mapping, traced: 401 clears the token and leaves 1000, so the next attempt
            // fetches a new one; 200 passes through 2001 and then becomes 2002; 599 becomes 2004;
            // any other code stays 2001.
            if (netWorkCode == 401) {
                LogSdk.instance().config().account().setToken(null);
            } else {
                statusCode = 2001;
            }
            if (netWorkCode == 599) {
                statusCode = 2004;
            }

            if (netWorkCode / 100 == 2) {
                statusCode = 2002;
            }
        } catch (IOException e) {
            e.printStackTrace();
            RouteWithParams.getInstance().debug("LogTask", "uploadToQiNiu():IOException");
            // A network failure gives 2003; try-with-resources closes the response on every other
            // path.
            statusCode = 2003;
        }
        return statusCode;
    }

    @Override
    public void run() {
        if (!LogStrings.isEmpty(logData)) {
            RouteWithParams.getInstance().debug("LogTask", "run()");
            int uploadCode = uploadLog(logData);
            // onSuccess runs before onComplete, so onComplete always comes last for a given
            // upload.
            if (2002 == uploadCode) {
                callback.onSuccess();
            }
            callback.onComplete(uploadCode);
        }

    }

    /**
     * Callback contract: onSuccess only on code 2002, then onComplete with the final code, both on
     * the thread running the task.
     */
    interface UploadCallback {
        void onSuccess();

        void onComplete(int code);
    }
}
