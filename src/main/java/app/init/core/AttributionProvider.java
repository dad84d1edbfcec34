package app.init.core;

import android.content.Context;

/** Answers the install attribution that is already known, or null while none is. */
public interface AttributionProvider {
    AttributionInfo getAttribution(Context context);
}
