package sdk.api.util.internal.core.info;

import android.content.Context;

import app.base.net.SdkFacade;

/** The crash SDK's facts about this app, read once: app id, package name, icon path (none here). */
public final class Message {
    private static volatile Message message;

    public final String appId;
    public final String packageName;
    public final String imagePath;

    private Message(String appId, String packageName, String imagePath) {
        this.appId = appId;
        this.packageName = packageName;
        this.imagePath = imagePath;
    }

    public static Message getMessage() {
        if (message == null) {
            Context context = SdkFacade.getContext();
            message = new Message(SdkFacade.getAppId(), context != null ? context.getPackageName() : null, null);
        }
        return message;
    }
}
