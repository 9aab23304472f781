package util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor caption changes are delivered on: the main thread, where the caption views are
 * updated.
 */
public class ExecutorHolder {

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static Executor getExecutor() {
        return MAIN;
    }
}
