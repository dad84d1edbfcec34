/*
 * Opens a URL: the install controller gets the first chance to handle it, otherwise a VIEW intent
 * is started, and if that fails RateOnStore is shown with the handler app and fallback URL.
 */
package app.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.image2.Predicate;
import app.info.model.AppInfo;
import app.install2.InstallReceiver;
import app.rate.RateOnStore;

public class LinkOpener implements Predicate {

    public final String url;
    public final AppInfo handler;
    public final String fallbackUrl;

    public LinkOpener(String targetUrl, AppInfo handler, String fallbackUrl) {
        this.url = targetUrl;
        this.handler = handler;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public boolean test(Object param) {
        return open((Context) param);
    }

    public boolean open(Context context) {
        if (InstallReceiver.getInstance().controller().handle(context, url)) {
            return true;
        }

        return this.viewUrl(context);
    }

    //跳转浏览器打开链接
    public final boolean viewUrl(Context context) {
        Intent viewLink = new Intent(Intent.ACTION_VIEW);
        viewLink.setData(Uri.parse(url));
        // NEW_TASK is needed because the Context passed in may not be an Activity.
        viewLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(viewLink);
            return true;
        } catch (Exception e) {
            return new RateOnStore(handler, fallbackUrl).show(context);
        }
    }
}
