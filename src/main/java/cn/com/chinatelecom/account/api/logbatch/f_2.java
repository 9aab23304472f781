/*
 * Keeps per-call records keyed by call id and sends finished ones in timed batches. a(String)
 * creates or reuses a live record in c. b(String, JSONObject, String) and a(String, JSONObject,
 * String) add response details to that record. c(String) moves the record to the pending list d
 * and arms an 8-second timer, whose run sends d and the held record e through
 * LogUploader.uploadLogs. The flag b stops c from arming a second timer while one is pending, and
 * all shared static state is read and written under the f_2 class lock.
 */
package cn.com.chinatelecom.account.api.logbatch;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class f_2 {

    private static final String a = "f";

    /**
     * Live records by call id; entries leave this map when b(String) or c(String) finishes them.
     */
    private static Map<String, e_2> c = new HashMap<>();
    /**
     * Finished records waiting for the timed flush; only b(Context) clears this list.
     */
    private static List<e_2> d = new ArrayList<>();

    /**
     * Record finished through b(String), sent with the next flush and then dropped; a second
     * b(String) before that flush overwrites it.
     */
    private static e_2 e = null;

    /**
     * 1 while a flush timer is armed, 0 otherwise; c sets it and b(Context) resets it.
     */
    private static int b = 0;

    /**
     * Returns the live record for callId, creating and registering one on first use so later calls
     * with the same id share it; if anything throws, a fresh record is returned that is not stored
     * in c.
     */
    public synchronized static e_2 a(String callId) {
        try {
            e_2 route = null;
            if (c.containsKey(callId)) {
                route = c.get(callId);
            }
            if (route == null) {
                route = new e_2(callId);
                c.put(callId, route);
            }
            return route;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new e_2(callId);
    }

    /**
     * Copies and clears the pending records under the lock, then uploads outside it so the upload
     * does not block other callers; a null context returns before clearing, leaving d and the flag
     * b as they were.
     */
    private static void b(Context context) {
        if (context == null) {
            return;
        }
        try {
            List<String> routeList = new ArrayList<>();
            synchronized (f_2.class) {
                if (e != null) {
                    routeList.add(e.toString());
                    e = null;
                }
                for (e_2 route : d) {
                    routeList.add(route.toString());
                }
                // Reset before the upload so a c call made during the upload can arm a new timer.
                b = 0;
                d.clear();
            }
            if (routeList.isEmpty()) {
                return;
            }
            logupload.LogUploader.uploadLogs(context, routeList);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void a(Context context, String extparam) {
        logupload.LogUploader.uploadLog(context, extparam);
    }

    /**
     * Reads result and msg from the response and attaches extparam through d(...) only when result
     * is non-zero, e.g. result 0 records just the code and msg; going through a(String) means an
     * unknown callId gets a new live record, and a null dataJson throws and is only printed.
     */
    public static void b(String callId, JSONObject dataJson, String extparam) {
        try {
            int errorcode = dataJson.optInt("result");
            String msg = dataJson.optString("msg");
            if (errorcode == 0) {
                a(callId).a(errorcode).e(msg);
            } else {
                a(callId).a(errorcode).e(msg).d(extparam);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches extparam to the live record if one exists; otherwise every finished record in d
     * with the same id gets the response text and then extparam.
     */
    public synchronized static void a(String callId, JSONObject dataJson, String extparam) {
        try {
            if (c.containsKey(callId)) {
                c.get(callId).g(extparam);
            } else {
                if (d.size() > 0) {
                    for (e_2 route : d) {
                        if (route.a() != null && route.a().equals(callId)) {
                            // already finished entries get the response without its payload
                            if (dataJson != null) {
                                // remove changes the caller's JSONObject itself, so the caller
                                // sees it without data afterwards.
                                dataJson.remove("data");
                                route.g(dataJson.toString());
                                route.g(extparam);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized static void b(String callId) {
        try {
            if (c.containsKey(callId)) {
                e = c.get(callId);
                e.b();
                c.remove(callId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the live record, queues it in d and arms the flush timer unless one is already
     * armed or d is empty; an unknown callId still arms the timer when d already holds records.
     */
    public static void c(String callId) {
        try {
            synchronized (f_2.class) {
                if (c.containsKey(callId)) {
                    e_2 route = c.get(callId);
                    route.b();
                    d.add(route);
                    c.remove(callId);
                }
                if (b == 1 || d.isEmpty()) {
                    return;
                }
                b = 1;
            }
            // A new Timer for each flush; it cancels itself in finally so its thread ends after
            // the single run.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        f_2.b(CtAuth.mContext);
                    } finally {
                        timer.cancel();
                    }
                }
            };
            // Records finished within these 8000 ms join the same batch.
            timer.schedule(task, 8000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
