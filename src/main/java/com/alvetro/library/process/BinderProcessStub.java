/*
 * Keeps an in-memory registry of client processes and serves it over Binder. registerProcess adds
 * a RunningAppProcessInfo and links a death recipient to the caller's callback binder. When that
 * binder dies, the recipient removes the entry by process name. A process name has at most one
 * entry, because registering again first drops the old entry and unlinks its recipient.
 * getRunningAppProcesses returns a snapshot of the list.
 */
package com.alvetro.library.process;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import ipc.BinderService;
import ipc.ProcessCallback;

public class BinderProcessStub extends BinderService.Stub {
    /**
     * The list is a synchronized wrapper, so any iteration must hold its lock, as removeProcess
     * and getRunningAppProcesses do.
     */
    private List<ActivityManager.RunningAppProcessInfo> runningProcesses = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by process name, with one record per name. registerProcess replaces the record and
     * unlinkRecipient reads it.
     */
    private Map<String, BinderRecord> deathRecipients = new ConcurrentHashMap<>();
    
    private static class BinderRecord {
        IBinder.DeathRecipient recipient;
        IBinder binder;
        
        BinderRecord(IBinder binder, IBinder.DeathRecipient recipient) {
            this.binder = binder;
            this.recipient = recipient;
        }
    }
    
    private static class InstanceHolder {
        private static final BinderProcessStub instance = new BinderProcessStub();
    }
    
    /**
     * Package-private access, used by the provider to publish the stub and by BinderClient for
     * createProcessInfo.
     */
    static BinderProcessStub getInstance() {
        return InstanceHolder.instance;
    }
    
    // Drops a registered process once its callback binder dies
    private class ProcessDeathRecipient implements IBinder.DeathRecipient {
        private final String processName;
        
        ProcessDeathRecipient(String processName) {
            this.processName = processName;
        }
        
        @Override
        public void binderDied() {
            removeProcess(processName);
            unlinkRecipient(processName);
        }
    }
    
    private void unlinkRecipient(String processName) {
        if (deathRecipients.containsKey(processName)) {
            BinderRecord record = deathRecipients.get(processName);
            if (record == null) {
                return;
            }
            try {
                // NoSuchElementException means the recipient was no longer linked. Ignoring it
                // keeps a binder that died twice, or was re-registered, from failing the call.
                record.binder.unlinkToDeath(record.recipient, 0);
            } catch (NoSuchElementException ignore) {
            }
        }
    }
    
    private void removeProcess(String processName) {
        synchronized (runningProcesses) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info == null) {
                    continue;
                }
                // Every entry with a matching name is removed, not only the first. Null entries
                // are skipped.
                if (info.processName.equals(processName)) {
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * Every entry gets the same synthetic fields: foreground importance, moderate trim level, LRU
     * 0 and an empty importance-reason component. Only the name, pid, package list and uid differ
     * between processes.
     */
    static ActivityManager.RunningAppProcessInfo createProcessInfo(String processName, int pid, String[] pkgList, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(processName, pid, pkgList);
        info.uid = uid;
        info.lastTrimLevel = ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE;
        info.lru = 0;
        info.importanceReasonCode = 0;
        info.importanceReasonPid = 0;
        info.importanceReasonComponent = new ComponentName("", "");
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info;
    }
    
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        // This returns a copy of the list taken under its lock. Remote callers receive it
        // parcelled.
        synchronized (runningProcesses) {
            return new ArrayList<>(runningProcesses);
        }
    }
    
    @Override
    public void registerProcess(ProcessCallback callback, String processName, int pid, String[] pkgList, int uid) throws RemoteException {
        // Clearing the old entry first means a restarted process registering again under the same
        // name leaves one entry, not two.
        removeProcess(processName);
        unlinkRecipient(processName);
        ActivityManager.RunningAppProcessInfo info = createProcessInfo(processName, pid, pkgList, uid);
        runningProcesses.add(info);
        IBinder binder = callback.asBinder();
        IBinder.DeathRecipient recipient = new ProcessDeathRecipient(processName);
        try {
            binder.linkToDeath(recipient, 0);
        } catch (RemoteException e) {
            runningProcesses.remove(info);
            throw e;
        }
        deathRecipients.put(processName, new BinderRecord(binder, recipient));
    }
}
