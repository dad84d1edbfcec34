package app.notify.builder;

/** Look of a push notification: small icon, large icon resource (level) and, from Android 8, its channel. */
public final class Record {
    public int smallIcon;
    public int level;
    public String channelId;
    public Object channel;
}
