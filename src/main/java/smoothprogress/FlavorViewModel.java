package smoothprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Moves a ProgressPercent to a target percent in small steps on the main looper (about 300 ms in
 * all), so the bar grows smoothly; the target is held only weakly.
 */
public final class FlavorViewModel extends Handler {
    private static final int STEPS = 20;
    private static final long STEP_DELAY_MS = 15;

    private final WeakReference<ProgressPercent> targetRef;
    private float aim;
    private float step;
    private boolean stepping;

    public FlavorViewModel(WeakReference<ProgressPercent> targetRef) {
        super(Looper.getMainLooper());
        this.targetRef = targetRef;
    }

    /** Starts moving the target towards percent. */
    public void moveTo(float percent) {
        ProgressPercent target = targetRef.get();
        if (target == null) {
            return;
        }
        removeCallbacksAndMessages(null);
        aim = percent;
        step = (aim - target.getPercent()) / STEPS;
        sendEmptyMessage(0);
    }

    /** Told of every percent the target takes; one set from outside the steps stops them. */
    public void onPercentSet(float percent) {
        if (!stepping) {
            removeCallbacksAndMessages(null);
            aim = percent;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressPercent target = targetRef.get();
        if (target == null) {
            return;
        }
        float next = target.getPercent() + step;
        boolean reached = step == 0 || (step > 0 ? next >= aim : next <= aim);
        stepping = true;
        target.setPercent(reached ? aim : next);
        stepping = false;
        if (!reached) {
            sendEmptyMessageDelayed(0, STEP_DELAY_MS);
        }
    }
}
