/*
 * Shared interpolator instances and linear interpolation helpers for animation values. Each lerp
 * helper picks a value between start and end from a fraction, and lerpClamped maps only a
 * sub-range of the fraction onto the full value range.
 */
package app.anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.EaseInInterpolator;
import app.interpolator.EaseInOutInterpolator;
import app.interpolator.EaseOutInterpolator;

public abstract class AnimationUtils {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInInterpolator = new EaseInInterpolator();
    public static final TimeInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float start, float end, float fraction) {
        return start + ((end - start) * fraction);
    }

    /**
     * Holds start until fraction reaches startFraction and holds end from endFraction on,
     * rescaling in between; e.g. a 0.2 to 0.6 window with fraction 0.4 gives lerp fraction 0.5.
     */
    public static float lerpClamped(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return start;
        }
        return fraction >= endFraction ? end : lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Rounds only the offset, so lerpInt(0, 10, 0.25f) gives 0 + round(2.5) = 3.
     */
    public static int lerpInt(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }

}
