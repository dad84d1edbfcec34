/*
 * Adds or removes the prefs key for a URL and version, first rebuilding the stored DownloadInfo
 * with that version, so the serialized copy inside the key matches it.
 */
package app.cache.download;

import android.content.Context;

public class ProgressUpdater {

    public static void update(Context ctx, String url, int version, boolean removeOnly) {
        DownloadPrefs dp = DownloadPrefs.getInstance(ctx);
        DownloadInfo fi = PrefsStore.getDownloadInfo(ctx, url);
        // The rebuilt copy takes url from the argument and version from the caller and keeps every
        // other field; fi must be non-null because its fields are read.
        if (fi.version != version) {
            fi = new DownloadInfo(url, fi.fileName, version, fi.cookies, fi.retryCount, fi.referer, fi.cookie, fi.accept, fi.userAgent, fi.extraHeaders, fi.authorization, fi.proxy, fi.contentDisposition, fi.contentType, fi.host, fi.query, fi.checksum, fi.savePath, fi.flags, fi.createdAt);
        }
        DownloadPrefs.PrefKey item = DownloadPrefs.createKey(url, PrefsStore.serialize(fi), version);
        if (removeOnly) {
            dp.remove(item);
        } else {
            dp.addIfAbsent(item);
        }
    }
}
