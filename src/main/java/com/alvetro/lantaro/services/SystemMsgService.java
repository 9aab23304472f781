/*
 * Shows short centered toast messages from anywhere in the app. While the process is in the
 * background, showMessage shows a plain Toast directly. Otherwise it starts this service with the
 * text in a "content" extra, and onStartCommand hands it to showContent, which builds a custom
 * toast view and schedules its cancellation. A process-wide lifecycle observer, registered when
 * the class loads, keeps the shared isInBackground flag current.
 */
package com.alvetro.lantaro.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.res2.DimenIds;
import app.res2.IdRes;
import app.res2.LayoutRes;

import java.lang.ref.WeakReference;

import app.crash.ErrorReporter2;

import app.context.AppContextHolder;

import app.log.Logger;

public class SystemMsgService extends Service {
    private static final String TAG = "SystemMsgService";
    private Toast toast;
    private ServiceHandler handler;
    private TextView messageView;
    private int contentType = 1;

    /**
     * Written by LifecycleChecker and read by showMessage; it starts false, so messages go through
     * the service until the first ON_STOP.
     */
    private static boolean isInBackground = false;

    static {
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleChecker());
    }

    /**
     * A plain Handler is bound to the looper of the thread that builds it, here the service's main
     * thread in onCreate; the service itself is held only weakly.
     */
    private static class ServiceHandler extends Handler {
        WeakReference<SystemMsgService> serviceRef;

        public ServiceHandler (SystemMsgService service) {
            serviceRef = new WeakReference<>(service);
        }
    }

    public static void showMessage(String text) {
        if (isInBackground) {
            Toast.makeText(AppContextHolder.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(AppContextHolder.getAppContext(), SystemMsgService.class);
            intent.putExtra("content", text);
            // Any exception from startService goes to the error reporter instead of reaching the
            // caller.
            try {
                AppContextHolder.getAppContext().startService(intent);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }

    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    private void showContent(CharSequence content) {
        if (content == null) {
            return;
        }
        Logger.debug(TAG, "[showContent]");
        // Dropping the pending hide first gives a new message its full 2000 ms, so the previous
        // message's timer cannot cut it short.
        handler.removeCallbacks(hideTask);
        toast = null;
        View contentView = null;
        toast = new Toast(AppContextHolder.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        contentView = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(LayoutRes.toastText, null);
        toast.setView(contentView);
        messageView = contentView.findViewById(IdRes.toastMessage);


        // Type 2 is chosen only for an exact match with the literal below; every other text is
        // type 1.
        int contentType = 1;
        if (content.equals("验证码错误")) {
            contentType = 2;
        }

        // The view above is always the plain layout, so the icon layout must be set for every type 2 message
        if (!(this.contentType == contentType) || contentType == 2) {
            // Trace: with the field at 1, plain text yields 1 and keeps the plain view inflated
            // above. The matching text yields 2, swaps in the icon layout and sets the field to 2.
            // The next plain text differs from 2, so a fresh plain layout is set and the field
            // returns to 1.
            this.contentType = contentType;
            if (contentType == 2) {
                View layoutFailed = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(LayoutRes.toastWithIcon, null);
                ImageView imageView = layoutFailed.findViewById(IdRes.toastIcon);
                imageView.setImageResource(DimenIds.toastErrorIcon);
                messageView = layoutFailed.findViewById(IdRes.toastMessage);
                contentView = layoutFailed;
            } else {
                View layoutSystem = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(LayoutRes.toastText, null);
                messageView = layoutSystem.findViewById(IdRes.toastMessage);
                contentView = layoutSystem;
            }
            toast.setView(contentView);
        }
        messageView.setText(content);
        handler.postDelayed(hideTask, 2000);
        toast.show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "[onBind]");
        // Returning null makes the service start-only, so it cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        Logger.debug(TAG, "[onCreate]");
        handler = new ServiceHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger.debug(TAG, "[onStartCommand]");
        // With START_STICKY the system may restart the service after killing it and pass a null
        // intent, hence the null check; empty text is ignored.
        if (intent != null) {
            String content = intent.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                showContent(content);
            }
        }
        return START_STICKY;
    }

    /**
     * Watches the whole process: ON_STOP fires when no activity is visible, and ON_START fires
     * when one becomes visible again.
     */
    private static class LifecycleChecker implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            isInBackground = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            isInBackground = false;
        }
    }
}
