package app.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.info.model.AppInfo;

/** Opens the app's page in the store app; without a store app, the fallback url in a browser. */
public class RateOnStore {
    public final AppInfo appInfo;
    public final String fallbackUrl;

    public RateOnStore(AppInfo appInfo, String fallbackUrl) {
        this.appInfo = appInfo;
        this.fallbackUrl = fallbackUrl;
    }

    public boolean show(Context context) {
        if (appInfo != null && open(context, "market://details?id=" + appInfo.userId)) {
            return true;
        }
        return !TextUtils.isEmpty(fallbackUrl) && open(context, fallbackUrl);
    }

    private static boolean open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
