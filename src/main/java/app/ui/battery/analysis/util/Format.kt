package app.ui.battery.analysis.util

import java.util.Locale

/** One decimal, e.g. 4.2f gives "4.2" and 30.0f gives "30.0". */
fun Float.format(): String = String.format(Locale.US, "%.1f", this)
