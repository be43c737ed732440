/*
 * Three quadratic easing curves for Android animations, each mapping 0 to 0 and 1 to 1.
 */
package app.interpolator

import android.animation.TimeInterpolator

/** Starts slowly and speeds up (quadratic). */
class EaseInInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input * input
}

/** Starts fast and slows down (quadratic). */
class EaseOutInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}

/** Speeds up over the first half and slows down over the second (quadratic). */
class EaseInOutInterpolator : TimeInterpolator {
    /**
     * Both halves meet at 0.5, since 2 * 0.25 = 0.5 and 1 - 2 * 0.25 = 0.5, so the curve has no
     * jump.
     */
    override fun getInterpolation(input: Float): Float =
        if (input < 0.5f) 2f * input * input else 1f - 2f * (1f - input) * (1f - input)
}
