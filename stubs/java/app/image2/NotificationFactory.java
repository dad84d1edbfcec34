package app.image2;

import android.app.Notification;
import android.content.Context;

import app.info.model.AppInfo;

/** Part of the "nox" update SDK stand-in: builds the notification for an app update. */
public interface NotificationFactory {
    Notification build(Context context, AppInfo appInfo);

    long getId();
}
