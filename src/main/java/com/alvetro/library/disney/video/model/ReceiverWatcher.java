/*
 * Base for objects that own one BroadcastReceiver with its IntentFilter and register them against
 * a stored Context. Subclasses supply both through factory methods; startWatch registers,
 * stopWatch unregisters, and failures are logged instead of thrown.
 */
package com.alvetro.library.disney.video.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.log.Logger;

/**
 * @Description: 事件接收器
 */
public abstract class ReceiverWatcher {

    protected BroadcastReceiver receiver;

    protected IntentFilter intentFilter;

    protected String className;

    protected Context context;

    public ReceiverWatcher(Context context) {
        className = getClass().getSimpleName();
        this.context = context;
        // Both factories run from this constructor, before subclass field initialisers and
        // constructor bodies, so their implementations must not rely on subclass fields.
        intentFilter = createIntentFilter();
        receiver = createReceiver();
    }

    protected abstract IntentFilter createIntentFilter();

    protected abstract BroadcastReceiver createReceiver();

    public void startWatch(){
        Logger.debug(className, "[startWatch]");
        if(receiver != null){
            try {
                // From TIRAMISU on, an export flag is passed; RECEIVER_NOT_EXPORTED keeps out
                // broadcasts sent by other apps.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else{
                    context.registerReceiver(receiver, intentFilter);
                }
            } catch (Exception e) {
                Logger.error(className, "registerReceiver error.", e);
            }
        }
    }

    public void stopWatch(){
        Logger.debug(className, "[stopWatch]");
        if(receiver != null){
            try {
                // Unregistering a receiver that is not registered throws, so stopWatch without a
                // prior successful startWatch only logs an error.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Logger.error(className, "unregisterReceiver error.", e);
            }
        }
    }


}
