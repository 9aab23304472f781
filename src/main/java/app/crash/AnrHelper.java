/*
 * Turns a Throwable reported from any thread into a crash-detail record for the crash-reporting
 * library. reportException captures the calling thread and time, then posts work to a private
 * HandlerThread. There, getStackMap formats the exception's frames, uploadAnr gathers process
 * messages and all thread stacks into an ANR info object, and buildCrashDetail copies that plus
 * device and app data into a CrashDetailBean that is stored and handed to crashManager. Instances
 * come only from create, and every report shares the processErrorState field.
 */
package app.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.log.Logger;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.common.info.AppInfo;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.proguard.o_2;
import com.tencent.bugly.proguard.p_2;
import com.tencent.bugly.proguard.u_2;
import com.tencent.bugly.proguard.x_2;
import com.tencent.bugly.proguard.y_2;
import com.tencent.bugly.proguard.z_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnrHelper {

    /**
     * Read once at class load. Both stack formatters check the built length before appending each
     * frame, so output can pass this limit by one frame line plus the cut notice.
     */
    private static int stackSizeLimit = com.tencent.bugly.crashreport.crash.c_2.f;
    private static String TAG = "MockBuglyANRHelper";
    private final Context context;
    private final com.tencent.bugly.crashreport.crash.b_2 crashManager;
    private com.tencent.bugly.crashreport.common.info.a_2 appInfo;
    /**
     * Created empty in the constructor and passed unchanged to every uploadAnr call, so shortMsg
     * and longMsg always come from this one shared object.
     */
    private ActivityManager.ProcessErrorStateInfo processErrorState;
    private HandlerThread handlerThread;
    private Handler handler;

    private AnrHelper(Context context, com.tencent.bugly.crashreport.common.info.a_2 appInfo,
            com.tencent.bugly.crashreport.crash.b_2 crashManager) {
        this.context = z_2.a(context);
        this.appInfo = appInfo;
        this.crashManager = crashManager;
        this.processErrorState = new android.app.ActivityManager.ProcessErrorStateInfo();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive. All report work then runs one task at a time on this looper.
        this.handlerThread = new HandlerThread("ANRHelperThread");
        this.handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Fills every field inside one try, so a failure part-way is logged and the partly filled bean
     * is still returned.
     */
    private CrashDetailBean buildCrashDetail(com.tencent.bugly.crashreport.crash.anr.a_2 anrInfo, Thread thread,
            Throwable reason) {
        CrashDetailBean detail = new CrashDetailBean();
        try {
            detail.C = com.tencent.bugly.crashreport.common.info.b_2.g();
            detail.D = com.tencent.bugly.crashreport.common.info.b_2.e();
            detail.E = com.tencent.bugly.crashreport.common.info.b_2.i();
            detail.F = appInfo.k();
            detail.G = appInfo.j();
            detail.H = appInfo.l();
            if (!com.tencent.bugly.crashreport.common.info.b_2.m()) {
                detail.w = z_2.a(context, com.tencent.bugly.crashreport.crash.c_2.e, null);
            }
            detail.b = 3;
            detail.e = appInfo.h();
            detail.f = appInfo.k;
            detail.g = appInfo.q();
            detail.m = appInfo.g();
            detail.o = anrInfo.f;
            // Kept non-null because it is concatenated into the Caused by text below, where null
            // would print as the word null.
            if (detail.o == null) {
                detail.o = "";
            }
            // find the root cause
            Throwable cause = reason;
            // Walks to the deepest cause. For example, a RuntimeException wrapping an IOException
            // that wraps a NullPointerException ends on the NullPointerException; a reason with no
            // cause stays itself.
            while (cause != null && cause.getCause() != null) {
                cause = cause.getCause();
            }
            // Only a wrapped exception takes this branch. The text names the outer exception with
            // its truncated message and top frame, then the root cause's class with the short
            // process message, then the stack from anrInfo.g. Without a cause, n is the reason's
            // own class and q is just that stack.
            if (cause != null && cause != reason) {
                detail.n = cause.getClass().getName();
                String causeMessage = truncateMessage(reason);
                if (causeMessage == null) {
                    causeMessage = "";
                }

                StackTraceElement[] stackTraceElements = reason.getStackTrace();
                String topStack = stackTraceElements.length > 0 ? stackTraceElements[0].toString() : "";

                detail.q = reason.getClass().getName() + ":" + causeMessage + "\n" + topStack + "\n......\nCaused by:\n" + detail.n + ":" + detail.o + "\n" + anrInfo.g;
            } else {
                detail.n = reason.getClass().getName();
                detail.q = anrInfo.g;
            }

            detail.P = new HashMap();
            // Carries the long process message from anrInfo.e under this key.
            detail.P.put("BUGLY_CR_01", anrInfo.e);

            {
                String catchStack;
                catchStack = detail.q;
                int index;
                if (catchStack != null) {
                    index = catchStack.indexOf("\n");
                } else {
                    index = -1;
                }
                // Takes the first line of q. For example, "java.io.IOException:disk" followed by a
                // newline and a frame gives "java.io.IOException:disk". If q has no newline or
                // starts with one, the result is GET_FAIL.
                detail.p = index > 0 ? detail.q.substring(0, index) : "GET_FAIL";
                detail.r = anrInfo.c;
                catchStack = detail.q;
                if (catchStack != null) {
                    detail.u = z_2.a(catchStack.getBytes());
                }
                detail.z = anrInfo.b;
                detail.A = anrInfo.a;
                // Same name(id) format as the keys built by getThreadStacks.
                detail.B = thread.getName() + "(" + thread.getId() + ")";
                detail.I = appInfo.s();
                detail.h = appInfo.p();
                detail.i = appInfo.B();
                detail.v = anrInfo.d;
                detail.L = appInfo.o;
                detail.M = appInfo.a;
                detail.N = appInfo.a();
                if (!com.tencent.bugly.crashreport.common.info.b_2.m()) {
                    crashManager.d(detail);
                }
                detail.Q = appInfo.z();
                detail.R = appInfo.A();
                detail.S = appInfo.t();
                detail.T = appInfo.y();
                detail.y = y_2.a();
            }
        } catch (Throwable e) {
            if (!x_2.a(e)) {
                e.printStackTrace();
            }
            Log.e(TAG, e.toString());
        }

        return detail;
    }

    /**
     * Returns one formatted stack per thread, keyed as name(id), or null if the runtime gives no
     * map. The main looper's thread is added when missing, and threads with null or empty stacks
     * are left out. One StringBuilder is reused and cleared for each thread.
     */
    public static Map<String, String> getThreadStacks() {
        Map<String, String> threadStacks = new HashMap<>(12);

        Map<Thread, StackTraceElement[]> allStackTrace = Thread.getAllStackTraces();
        if (allStackTrace == null) {
            return null;
        }

        Thread mainThread = Looper.getMainLooper().getThread();
        if (!allStackTrace.containsKey(mainThread)) {
            StackTraceElement[] stackTraceElements = mainThread.getStackTrace();
            allStackTrace.put(mainThread, stackTraceElements);
        }

        Thread.currentThread().getId();
        StringBuilder threadStack = new StringBuilder();

        for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTrace.entrySet()) {
            threadStack.setLength(0);
            if (entry.getValue() == null || (((StackTraceElement[]) entry.getValue()).length == 0)) {
                continue;
            }

            for (StackTraceElement element : entry.getValue()) {
                // Worked example: with a limit of 100 and 60-character frame lines, the builder
                // reaches 61, then 122, and only then appends the notice.
                if (threadStack.length() >= stackSizeLimit) {
                    threadStack.append("\n[Stack over limit size :" + stackSizeLimit + " , has been cut!]");
                    break;
                }
                threadStack.append(element.toString()).append("\n");
            }

            threadStacks.put(((Thread) entry.getKey()).getName() + "(" + ((Thread) entry.getKey()).getId() + ")", threadStack.toString());
            threadStack.setLength(0);
        }

        return threadStacks;
    }

    /**
     * Returns an empty string for a null message. Otherwise it returns the message cut to its
     * first 1000 characters plus a notice, so a 1500-character message keeps characters 0 to 999.
     */
    private static String truncateMessage(Throwable e) {
        if (e.getMessage() == null) {
            return "";
        } else {
            return e.getMessage().length() <= 1000 ? e.getMessage() : e.getMessage().substring(0, 1000) + "\n[Message over limit size:1000, has been cutted!]";
        }
    }

    /**
     * Formats the given throwable's frames, not the thread's live stack, under the same size
     * limit. The key is the bare thread name because uploadAnr looks it up by thread.getName().
     * Changing one format without the other yields the fallback text.
     */
    public static Map<String, String> getStackMap(Thread thread, Throwable reason) {
        Map<String, String> threadStack = new HashMap<>(12);

        StringBuilder stackTrace = new StringBuilder();
        StackTraceElement[] stackTraceElements = reason.getStackTrace();
        if (stackTraceElements != null) {
            for (StackTraceElement traceElement : stackTraceElements) {
                if (stackTrace.length() >= stackSizeLimit) {
                    stackTrace.append("\n[Stack over limit size :" + stackSizeLimit + " , has been cut!]");
                    break;
                }
                stackTrace.append(traceElement.toString()).append("\n");
            }
        }
        threadStack.put(thread.getName(), stackTrace.toString());
        return threadStack;
    }

    /**
     * Builds the library objects the private constructor needs from one plugin list holding
     * CrashModule's instance. The anonymous o_2 returns an empty array, an empty string and false.
     */
    public static AnrHelper create(Context context) {
        List<com.tencent.bugly.a_2> plugins = new ArrayList<>();
        plugins.add(CrashModule.getInstance());
        p_2 proguardManager = p_2.a(context, plugins);

        com.tencent.bugly.crashreport.common.strategy.a_2 strategyBean =
                com.tencent.bugly.crashreport.common.strategy.a_2.a(context, plugins);

        com.tencent.bugly.crashreport.crash.b_2 baseCrashManager = new com.tencent.bugly.crashreport.crash.b_2(1,
                context, u_2.a(context), proguardManager, strategyBean,
                new BuglyStrategy.a_2(),
                new o_2() {
                    @Override
                    public byte[] a() {
                        return new byte[0];
                    }

                    @Override
                    public String b() {
                        return "";
                    }

                    @Override
                    public boolean c() {
                        return false;
                    }
                });
        return new AnrHelper(context, com.tencent.bugly.crashreport.common.info.a_2.a(context), baseCrashManager);
    }

    /**
     * Builds the ANR info from the given time, the current process id, the shared error state and
     * all thread stacks, then builds and stores the bean. Returns true whenever a bean is built,
     * whatever the backup result logged below.
     */
    private boolean uploadAnr(Thread thread, Throwable reason, ActivityManager.ProcessErrorStateInfo errorState,
            long anrTime, Map<String, String> threadStack) {
        com.tencent.bugly.crashreport.crash.anr.a_2 anrInfo = new com.tencent.bugly.crashreport.crash.anr.a_2();
        anrInfo.c = anrTime;
        anrInfo.a = AppInfo.a(android.os.Process.myPid());
        anrInfo.f = (errorState == null) ? "" : errorState.shortMsg;
        anrInfo.e = (errorState == null) ? "" : errorState.longMsg;
        anrInfo.b = getThreadStacks();
        anrInfo.g = threadStack.get(thread.getName());
        // An empty or missing stack is replaced by fixed text, so in the no-cause branch q is
        // never empty.
        if (TextUtils.isEmpty(anrInfo.g)) {
            anrInfo.g = "main stack is null , some error may be encountered.";
        }

        x_2.a("found catch exception , start to upload!");
        CrashDetailBean bean = buildCrashDetail(anrInfo, thread, reason);
        if (bean == null) {
            x_2.e("pack catch exception fail!");
            return false;
        } else {
            com.tencent.bugly.crashreport.crash.c_2.a().a(bean);
            // A negative value here is only logged and does not make the method return false.
            if (bean.a >= 0L) {
                x_2.a("backup catch exception record success!");
            } else {
                x_2.d("backup catch exception record fail!");
            }

            // The three-argument call runs only when the one-argument call returns false; c runs
            // in both cases.
            if (!crashManager.a(bean)) {
                crashManager.a(bean, 3000L, true);
            }
            crashManager.c(bean);
            return true;
        }
    }

    /**
     * Returns at once for null. The thread and time are taken here on the caller's thread because
     * the posted Runnable runs on ANRHelperThread, where currentThread would be the helper.
     */
    public void reportException(final Throwable reason) {
        if (reason == null) {
            return;
        }

        final Thread current = Thread.currentThread();
        final long time = System.currentTimeMillis();

        if (current != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, String> threadStack = getStackMap(current, reason);
                        uploadAnr(current, reason, processErrorState, time, threadStack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.info(TAG, e.toString());
                    }
                }
            });
        }
    }
}
