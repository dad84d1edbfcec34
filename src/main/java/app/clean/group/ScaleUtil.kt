/*
 * Adapts a view tree laid out in design-draft pixels to the current screen. initScreen must run
 * first: it records the screen size and design width and derives the ratio, and until then
 * scaleView does nothing. scaleView then visits each view and multiplies its text size, positive
 * layout sizes, padding and margins by that ratio, recursing into every ViewGroup child. All state
 * lives in this singleton, so the last initScreen call sets the ratio for every later call.
 */
package app.clean.group

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs

object ScaleUtil {
    /**
     * Both stay zero until initScreen succeeds, and scaleView checks them to skip all work before
     * setup.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    // 设计稿像素宽度，单位px
    private var designWidth = 0

    // 缩放比例
    private var scale = 0.0
    /**
     * Each call multiplies the current values again, so scaling the same tree twice enlarges it
     * twice.
     */
    fun scaleView(view: View?) {
        if (view == null) return
        if (screenWidth < 1 || screenHeight < 1) return
        scaleText(view)
        //缩放View的尺寸
        scaleSize(view)
        //缩放View的Padding
        scalePadding(view)
        //缩放View的MarginLayoutParams
        scaleMargin(view)
        if (view is ViewGroup) {
            //递归缩放子View
            scaleChildren(view)
        }
    }

    fun scaleText(view: View?) {
        if (view !is TextView) return
        val textSize = view.textSize.toDouble()
        // textSize is already in px, so 28 px at a 1.44 ratio becomes 40.32 px and is set back in
        // px, with no further density conversion.
        val scaledSize = textSize * scale
        view.includeFontPadding = false
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize.toFloat())
    }

    /**
     * View的尺寸缩放在这方法里面进行处理
     */
    fun scaleSize(view: View) {
        val layoutParams = view.layoutParams ?: return
        val oldW = layoutParams.width
        val oldH = layoutParams.height
        val w = oldW == oldH
        // Only positive sizes are scaled, so the negative match_parent and wrap_content constants
        // pass through unchanged.
        if (oldW > 0) {
            layoutParams.width = scaleX(oldW)
        }
        if (oldH > 0) {
            layoutParams.height = scaleY(oldH)
        }

        //如果宽高相等，例如圆形图片，需要以最小边为准
        if (w) {
            if (layoutParams.width > layoutParams.height) {
                layoutParams.width = layoutParams.height
            } else {
                layoutParams.height = layoutParams.width
            }
        }
    }

    fun scalePadding(view: View) {
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        view.setPadding(
            scaleX(paddingLeft), scaleY(paddingTop),
            scaleX(paddingRight), scaleY(paddingBottom)
        )
    }

    fun scaleMargin(view: View) {
        if (view.layoutParams !is ViewGroup.MarginLayoutParams) return
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = scaleX(layoutParams.leftMargin)
        layoutParams.topMargin = scaleY(layoutParams.topMargin)
        layoutParams.rightMargin = scaleX(layoutParams.rightMargin)
        layoutParams.bottomMargin = scaleY(layoutParams.bottomMargin)
    }

    fun scaleChildren(parent: ViewGroup) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            scaleView(child)
        }
    }

    fun scaleX(valueX: Int): Int {
        // Values of 0 or ±1 are kept as they are so hairlines stay visible; others use integer
        // division, e.g. 100 on a 1080 px wide screen with a 750 px design gives 100*1080/750 =
        // 144.
        return if (abs(valueX) < 2) valueX else valueX * ScaleUtil.screenWidth / ScaleUtil.designWidth
    }

    // 纵向同样按屏幕宽度比例缩放
    fun scaleY(valueY: Int): Int {
        return if (abs(valueY) < 2) valueY else valueY * screenWidth / designWidth
    }

    @JvmOverloads
    fun initScreen(context: Context?, ignoreStatusBar: Boolean, width: Int, height: Int) {
        if (context == null || width < 1 || height < 1) return
        val dm = context.resources.displayMetrics
        val screenWidth = dm.widthPixels
        var screenHeight = dm.heightPixels
        if (ignoreStatusBar) {
            screenHeight -= getStatusBarHeight(context)
        }
        this.screenWidth = screenWidth
        // The height argument is only checked to be positive and is never stored; the stored
        // height only serves the guard in scaleView.
        this.screenHeight = screenHeight
        designWidth = width
        scale = (screenWidth * 1.0f / designWidth).toDouble()
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            //获取status_bar_height资源的ID
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Falls back to 0 when the system dimension is missing, which leaves the screen height
            // unchanged.
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return statusBarHeight
    }
}
