/*
 * Queues a Runnable on the main looper through a new Handler made on each call, so it runs later
 * on the main thread even when post is called from that thread.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {

    public static void post(Runnable r) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(r);
    }
}
