package app.main

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable

/** Tints [drawable] from the foreground colour (fraction 0) to the background colour (fraction 1). */
class ColorAnimationListener(
    private val color: FloatArray,
    private val background: FloatArray,
    private val foreground: FloatArray,
    private val drawable: Drawable
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedFraction
        for (i in 0..2) color[i] = foreground[i] + (background[i] - foreground[i]) * fraction
        drawable.setTint(Color.HSVToColor(color))
    }
}
