package app.ads.request.params.guard

import android.app.Activity
import android.content.Context

/** Holds back an action whose page is already going away (a finishing or destroyed activity). */
object GuardInterceptor {
    @JvmStatic
    fun shouldIntercept(context: Context): Boolean =
        context is Activity && (context.isFinishing || context.isDestroyed)
}
