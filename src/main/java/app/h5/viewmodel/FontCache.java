/*
 * Keeps one asset Typeface in a static field, and later calls return it for any path. A failed
 * load returns null, leaving the field empty so the next call tries again.
 */
package app.h5.viewmodel;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
    public static Typeface typeface;

    public static Typeface getTypeface(Context context,String path) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(),
                        path);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }
}
