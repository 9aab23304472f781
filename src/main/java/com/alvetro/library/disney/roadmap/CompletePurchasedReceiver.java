/*
 * Forwards any broadcast it receives to a CallBack, ignoring the intent's contents, so registering
 * it for ACTION_NAME turns that broadcast into an onReceivedSuccessPayResult call.
 */
package com.alvetro.library.disney.roadmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @Description: 支付成功后通知
 */
public class CompletePurchasedReceiver extends BroadcastReceiver {

    /**
     * Made from a fixed prefix followed by this class's fully qualified name.
     */
    public static final String ACTION_NAME = "com.alvetro.lantaro.service" + CompletePurchasedReceiver.class.getName();
    private CallBack mCallBack;

    public CompletePurchasedReceiver(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback makes a received broadcast a no-op.
        if (mCallBack != null) {
            mCallBack.onReceivedSuccessPayResult();
        }
    }

    public interface CallBack {
        void onReceivedSuccessPayResult();
    }

}
