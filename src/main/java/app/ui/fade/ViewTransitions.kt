/*
 * Fades a view out while moving its y position from 151 dp, converted to pixels, to 0, then runs a
 * callback once both animations have ended. Two linear ValueAnimators play together in an
 * AnimatorSet, and companion helpers copy each animated value onto the view.
 */
package app.ui.fade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

class ViewTransitions {
    @SuppressLint("Recycle")
    fun fadeOutAndFinish(context: Context, view: View, finish: () -> Unit) {
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { updateAlpha(view, it) }
            duration = 1500
            interpolator = LinearInterpolator()
        }

        // At density 2.0, y starts at 302 px and reaches 0 after 1200 ms, which is 300 ms before
        // the fade ends.
        val slideAnimator = ValueAnimator.ofFloat(dpToPx(context, 151f), 0f).apply {
            addUpdateListener { updateY(view, it) }
            duration = 1200
            interpolator = LinearInterpolator()
        }

        AnimatorSet().apply {
            playTogether(alphaAnimator, slideAnimator)
            // The set ends only after its longest child, so finish runs after the 1500 ms fade.
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        finish()
                    }
                },
            )
        }.start()
    }

    fun dpToPx(context: Context, dp: Float): Float = context.resources.displayMetrics.density * dp

    companion object {
        private val shared = ViewTransitions()

        fun getInstance(): ViewTransitions = shared

        private fun updateAlpha(view: View, animator: ValueAnimator) {
            view.apply {
                alpha = animator.animatedValue as Float
                invalidate()
            }
        }

        private fun updateY(view: View, animator: ValueAnimator) {
            view.apply {
                // Assigning y places the view relative to its parent, so it ends at the parent's
                // top edge whatever its layout position.
                y = animator.animatedValue as Float
                invalidate()
            }
        }
    }
}
