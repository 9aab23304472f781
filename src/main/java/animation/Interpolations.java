/*
 * Shared easing curves plus plain numeric blending helpers: five stock Android interpolators are
 * created once as static instances so animations can reuse them, and mapRange clamps an input to
 * its range before remapping it through lerp.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

public class Interpolations {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator overshootInterpolator = new OvershootInterpolator();
    public static final TimeInterpolator anticipateInterpolator = new AnticipateInterpolator();
    public static final TimeInterpolator bounceInterpolator = new BounceInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * The fraction t is not clamped, so values outside 0..1 extrapolate: a=0, b=10, t=1.5 gives
     * 15.
     */
    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    public static float mapRange(float startOut, float endOut, float startIn, float endIn, float valueIn) {
        if (valueIn < startIn) return startOut;
        if (valueIn > endIn) return endOut;

        // Example: startIn=0, endIn=200, valueIn=50 gives tIn=0.25, so an output range of 1 to 0
        // yields 0.75.
        float tIn = (valueIn - startIn) / (endIn - startIn);
        return lerp(startOut, endOut, tIn);
    }

    /**
     * Only the step is rounded, so the result stays an int: a=10, b=20, t=0.26 gives 10 +
     * round(2.6) = 13.
     */
    public static int lerpInt(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }
}
