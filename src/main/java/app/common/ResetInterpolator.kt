package app.common

import android.animation.TimeInterpolator

/** Maps every fraction to the end, so a rerun lands on the end state. */
class ResetInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f
}
