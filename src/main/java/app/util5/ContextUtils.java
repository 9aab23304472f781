package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    // Returns false only when the context is, or directly wraps, a finishing or destroyed activity.
    public static boolean isContextAlive(Context context) {
        // A null context fails every instanceof check and is reported as alive.
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityDestroyed((Activity) baseContext);
            }
        }
        // Application contexts and nested wrappers are reported as alive.
        return true;
    }

    private static boolean isActivityDestroyed(Activity context) {

        if (context == null) {
            return true;
        }

        // activity 被调用了 finish()
        return context.isFinishing()
                || context.isDestroyed();
    }

}
