package uikit.util.app.app;

import app.base.net.SdkFacade;

/**
 * The name the VIP title is made of: the app's own label.
 */
public final class VipTitleUtils {
    private VipTitleUtils() {
    }

    public static String getVipName() {
        android.content.Context context = SdkFacade.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
