package lib.ui.view.ext

import android.view.View
import app.clean.group.ViewClickKt

/** A throttled click listener (ViewClickKt.clickThrottle with its default interval). */
fun View.throttleClicks(action: (View) -> Unit) =
    ViewClickKt.clickThrottle(this, ViewClickKt.DEFAULT_INTERVAL_MS) { action(it) }
