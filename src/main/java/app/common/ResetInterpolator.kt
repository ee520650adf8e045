package app.common

import android.animation.TimeInterpolator

/** Passes every fraction through: a zero-length rerun lands on the end state, and later runs still pulse. */
class ResetInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input
}
