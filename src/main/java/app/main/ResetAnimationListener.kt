package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import app.common.ResetInterpolator

class ResetAnimationListener : AnimatorListenerAdapter() {
    // Runs the animator once more without duration so it settles at its end state
    override fun onAnimationEnd(animator: Animator) {
        // Removed first, otherwise the zero-length run would end and restart again without
        // stopping.
        animator.removeListener(this)
        animator.duration = 0
        animator.interpolator = ResetInterpolator()
        animator.start()
    }
}
