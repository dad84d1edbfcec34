package app.net.status.plugin;

import android.content.Context;

import app.init.core.AttributionInfo;

/** Reads the install attribution saved earlier; null while none is saved. */
public interface EventTracker {
    AttributionInfo readStatus(Context context);
}
