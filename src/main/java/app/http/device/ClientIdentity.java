package app.http.device;

import android.content.Context;
import android.os.Build;

import app.base.net.SdkFacade;

/** The user agent AsyncHttpCall sends: package/version (Android release; model). */
public final class ClientIdentity {
    public static String build(Context context) {
        return context.getPackageName() + "/" + SdkFacade.getVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
