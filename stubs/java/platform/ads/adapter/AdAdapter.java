package platform.ads.adapter;

import android.app.Activity;

import app.image2.DialogProvider;
import app.info.model.AppInfo;

/** Stand-in for the ads SDK adapter of the update prompts: no ads, so no ad dialog and no rewarded mode. */
public class AdAdapter {
    public boolean isRewardedEnabled() { return false; }

    public DialogProvider createBannerAd(Activity activity, AppInfo appInfo) { return null; }

    public DialogProvider createInterstitialAd(Activity activity, AppInfo appInfo) { return null; }
}
