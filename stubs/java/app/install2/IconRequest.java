package app.install2;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import app.info.model.AppInfo;

/** Stand-in for the "nox" update SDK's notification request: the app update and what to show. */
public class IconRequest {
    public long id;
    public String source;
    public AppInfo appInfo;
    public Bitmap icon;
    public Bitmap largeImage;
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;

    public IconRequest(long id, String source, AppInfo appInfo) {
        this.id = id;
        this.source = source;
        this.appInfo = appInfo;
    }
}
