/*
 * Process-wide singleton that connects to a process registry through this package's content
 * provider. It then registers the current process and asks the registry for the list of running
 * processes. init must run first, because getRunningProcesses and bindToProvider read the context
 * field that only init sets. Each public method tries to reconnect when the binder is missing or
 * dead. If no registry is reachable, getRunningProcesses reports only the calling process.
 */
package com.alvetro.library.process;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ipc.BinderService;
import ipc.ProcessCallback;
import processutil.ProcessUtils;

public class BinderClient {
    /**
     * The service proxy and its raw binder are set together in bindToProvider, and isConnected
     * requires both of them.
     */
    private BinderService service;
    private IBinder binder;
    private Context context;
    
    private IBinder extractBinder(Cursor cursor) {
        Bundle mExtras = cursor.getExtras();
        // The Bundle has to unparcel BinderParcelable, so its class loader is set before
        // getParcelable reads the "binder" key. A missing entry yields a null binder, which
        // isConnected then rejects.
        mExtras.setClassLoader(BinderCursor.BinderParcelable.class.getClassLoader());
        BinderCursor.BinderParcelable bp = mExtras.getParcelable("binder");
        return bp != null ? bp.binder : null;
    }
    
    /**
     * The holder class creates the instance lazily on first use, and the JVM's class
     * initialisation makes that thread-safe.
     */
    public static BinderClient getInstance() {
        return InstanceHolder.instance;
    }
    
    // Fetches the registry binder from this package's process provider
    private void bindToProvider(Context context) {
        String authority = context.getPackageName() + ".process.provider";
        Uri providerUri = Uri.parse("content://" + authority + "/binder");
        // The "process_binder" selection argument is what makes the provider hand out the registry
        // stub. A null cursor leaves the previous binder and service fields unchanged.
        Cursor cursor = context.getContentResolver().query(providerUri, null, null, new String[]{
                "process_binder"
        }, null);
        if (cursor == null) {
            return;
        }
        binder = extractBinder(cursor);
        service = BinderService.Stub.asInterface(binder);
        cursor.close();
    }
    
    private boolean isConnected() {
        // isBinderAlive catches a registry whose process has died, so the next call goes back to
        // the provider.
        return binder != null && binder.isBinderAlive() && service != null;
    }
    
    private void registerClient() {
        try {
            // The empty callback has no methods. The registry uses only its binder, to learn
            // through linkToDeath when this process dies.
            service.registerProcess(new ProcessCallback.Stub() {
            }, ProcessUtils.getProcessName(context), Process.myPid(), new String[]{
                    context.getPackageName()
            }, context.getApplicationInfo().uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public List<ActivityManager.RunningAppProcessInfo> getRunningProcesses() {
        if (!isConnected()) {
            bindToProvider(context);
        }
        if (isConnected()) {
            try {
                return service.getRunningAppProcesses();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Without the registry only the current process is reported
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        // The fallback entry uses the same fixed values the registry gives registered processes,
        // such as foreground importance.
        list.add(BinderProcessStub.createProcessInfo(ProcessUtils.getProcessName(context), Process.myPid(), new String[]{
                context.getPackageName()
        }, context.getApplicationInfo().uid));
        return list;
    
    }
    
    public void init(Context context) {
        this.context = context;
        if (!isConnected()) {
            bindToProvider(context);
        }
        // Registration happens only here. If the first bind fails, a later reconnect in
        // getRunningProcesses does not register this process.
        if (isConnected()) {
            registerClient();
        }
    }
    
    private static class InstanceHolder {
        private static final BinderClient instance = new BinderClient();
    }
}
