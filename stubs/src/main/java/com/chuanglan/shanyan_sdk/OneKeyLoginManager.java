// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's callers.
// One-key login needs the carriers' networks and SDKs, which this build does not have, so every call
// answers (on the main thread) that one-key login is unavailable and the app falls back to its other
// login ways. No auth page is ever opened.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** The failure code every call answers with. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String RESULT_UNAVAILABLE =
            "{\"innerCode\":-1,\"innerDesc\":\"one-key login is unavailable\"}";

    private static volatile OneKeyLoginManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private ShanYanUIConfig uiConfig;

    public static OneKeyLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new OneKeyLoginManager();
                }
            }
        }
        return sInstance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, final InitListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.uiConfig = config;
    }

    /** The page does not open: the open listener gets the failure; the login listener is never called. */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
            }
        });
    }

    /** Closes the auth page (none is ever open here). */
    public void finishAuthActivity() {
    }
}
