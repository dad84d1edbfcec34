package core.shared.privacy.icon;

import android.content.Context;

/** Gives the app's own launcher icon, which the cleaning screen shows while it works. */
public final class AppIconProvider {
    private static final AppIconProvider INSTANCE = new AppIconProvider();

    public static AppIconProvider getInstance() {
        return INSTANCE;
    }

    /** The icon resource named in the manifest's application entry (0 when it names none). */
    public int getIconResource(Context context) {
        return context.getApplicationInfo().icon;
    }
}
