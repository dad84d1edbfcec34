package app.ids.core;

import android.content.Context;

/** One way of reading the device's advertising id (OAID); null when it can't be had. */
public interface IdProvider {
    String fetchId(Context context);
}
