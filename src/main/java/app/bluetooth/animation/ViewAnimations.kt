/*
 * Fades a view out while sliding it to the top of its parent, then runs a callback. The two
 * animators run together in one AnimatorSet, and the callback fires only when the set ends.
 */
package app.bluetooth.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator

class ViewAnimations {

    @SuppressLint("Recycle")
    fun fadeOutAndFinish(
        context: Context,
        view: View,
        finish: () -> Unit
    ) {
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addUpdateListener { valueAnimator ->
            view.alpha = valueAnimator.animatedValue as Float
            view.invalidate()
        }
        alphaAnimator.duration = 1500
        alphaAnimator.interpolator = LinearInterpolator()

        // The view's y jumps to 151 dp at the start and slides to 0. At a density of 2.0 that is
        // 302 px down to 0. The slide ends 300 ms before the fade.
        val anim2 = ValueAnimator.ofFloat(dpToPx(context, 151f), 0f)
        anim2.addUpdateListener { valueAnimator ->
            view.y = valueAnimator.animatedValue as Float
            view.invalidate()
        }
        anim2.duration = 1200
        anim2.interpolator = LinearInterpolator()

        val animationSetC = AnimatorSet()
        animationSetC.playTogether(alphaAnimator, anim2)
        // The set ends after its longest child, so finish runs after about 1500 ms. It also runs
        // if the set is cancelled, because cancel calls onAnimationEnd too.
        animationSetC.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finish()
            }
        })
        animationSetC.start()
    }

    fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // There is no rounding; for example, 151 dp at a density of 2.625 gives 396.375 px.
        return (dp * displayMetrics.density)
    }
}
