package app.cache.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.cache.ipc.RemotePrefs;
import app.core.security.util.DigestUtils;
import app.core.security.util.TextEncoder;
import app.core.security.util.StringDecoder;

@SuppressLint("LongLogTag")
public class PrefsStore {


    public static void saveTimestamp(Context context, String id) {
        RemotePrefs.putLong(context, getPrefsName(id), StringDecoder.decode(""), System.currentTimeMillis());
    }

    // Keyed digest over the entry's fields, encoded as text.
    public static String serialize(DownloadInfo di) {
        return TextEncoder.encode(DigestUtils.digest(StringDecoder.decode(""),
                (di.fileName +
                        di.version +
                        di.flags +
                        di.userAgent +
                        di.savePath +
                        di.referer +
                        di.accept +
                        di.cookie +
                        di.proxy +
                        di.extraHeaders +
                        di.cookies +
                        di.contentType +
                        di.host +
                        di.query +
                        di.checksum
                ).getBytes()));
    }

    public static DownloadInfo getDownloadInfo(Context context, String id) {
        String prefsName = getPrefsName(id);
        Map<String, ?> map;
        try {
            map = RemotePrefs.getAll(context, prefsName);
        } catch (Exception e) {
            map = context.getSharedPreferences(prefsName, 0)
                    .getAll();
        }
        if (map == null) {
            map = new HashMap<>();
        }

        int code = -1;
        int flag = -1;
        String fileName = "";
        String savePath = "";
        String userAgent = "";
        String url = "";
        String mime = "";
        String origin = "";
        String cookie = "";
        String note = "";
        String extra = "";
        String auth = "";
        String label = "";
        String contentType = "";
        String host = "";
        String checksum = "";
        String tag = "";
        long updateTime = 0;

        int status = Integer.MIN_VALUE;


        Integer statusTmp = valueOf(map, StringDecoder.decode(""), Integer.class);
        if (statusTmp != null) {
            status = statusTmp.intValue();
        }

        String fileNameTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (fileNameTmp != null) {
            fileName = fileNameTmp;
        }


        Integer flagTmp = valueOf(map, StringDecoder.decode(""), Integer.class);
        if (flagTmp != null) {
            flag = flagTmp.intValue();
        }

        String mimeTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (mimeTmp != null) {
            mime = mimeTmp;
        }

        String urlTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (urlTmp != null) {
            url = urlTmp;
        }


        Integer codeTmp = valueOf(map, StringDecoder.decode(""), Integer.class);
        if (codeTmp != null) {
            code = codeTmp.intValue();
        }

        String authTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (authTmp != null) {
            auth = authTmp;
        }

        String cookieTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (cookieTmp != null) {
            cookie = cookieTmp;
        }

        String noteTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (noteTmp != null) {
            note = noteTmp;
        }

        String extraTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (extraTmp != null) {
            extra = extraTmp;
        }


        String savePathTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (savePathTmp != null) {
            savePath = savePathTmp;
        }


        String userAgentTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (userAgentTmp != null) {
            userAgent = userAgentTmp;
        }

        String originTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (originTmp != null) {
            origin = originTmp;
        }
        String labelTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (labelTmp != null) {
            label = labelTmp;
        }
        String hostTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (hostTmp != null) {
            host = hostTmp;
        }
        String contentTypeTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (contentTypeTmp != null) {
            contentType = contentTypeTmp;
        }
        String checksumTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (checksumTmp != null) {
            checksum = checksumTmp;
        }
        String tagTmp = valueOf(map, StringDecoder.decode(""), String.class);
        if (tagTmp != null) {
            tag = tagTmp;
        }

        Long updateTimeTmp = valueOf(map, StringDecoder.decode(""), Long.class);
        if (updateTimeTmp != null) {
            updateTime = updateTimeTmp.longValue();
        }

        // Each value goes back into the DownloadInfo field that save() writes it from.
        DownloadInfo di = new DownloadInfo(id,
                fileName,
                status,
                note,
                code,
                url,
                cookie,
                mime,
                userAgent,
                extra,
                auth,
                origin,
                label,
                contentType,
                host,
                tag,
                checksum,
                savePath,
                flag,
                updateTime

        );

        return di;
    }


    // The value stored under key when it is of the type asked for, else null: a key can hold another
    // field's value (the hidden key names read blank here, so the fields share one key).
    public static <T> T valueOf(Map<String, ?> map, String key, Class<T> type) {
        Object value = map.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static String getSerialized(Context context, String id) {


        return RemotePrefs.getString(context, getPrefsName(id), StringDecoder.decode(""), null);

    }


    public static int readInt(Context context, String id) {
        return RemotePrefs.getInt(context, getPrefsName(id), StringDecoder.decode(""), -1);
    }

    public static long readLong(Context context, String id) {
        return RemotePrefs.getLong(context, getPrefsName(id), StringDecoder.decode(""), -1L);
    }


    public static void clearEntry(Context context, String id) {
        String prefsName = getPrefsName(id);
        try {
            RemotePrefs.clear(context, prefsName);
        } catch (Exception e) {
            context.getSharedPreferences(prefsName, 0)
                    .edit()
                    .clear().apply();

        }

    }

    public static String getPrefsName(String id) {
        return id + StringDecoder.decode("");
    }

    public static int readIntMin(Context context, String id) {
        return RemotePrefs.getInt(context, getPrefsName(id), StringDecoder.decode(""), Integer.MIN_VALUE);
    }


    // Writes all fields in one call, stamped with the current time.
    public static void save(Context context, DownloadInfo di) {
        String prefsName = getPrefsName(di.url);
        Bundle cls = new Bundle();
        cls.putString(StringDecoder.decode(""), di.url);
        cls.putString(StringDecoder.decode(""), di.fileName);
        cls.putString(StringDecoder.decode(""), di.userAgent);
        cls.putString(StringDecoder.decode(""), di.savePath);
        cls.putString(StringDecoder.decode(""), di.referer);
        cls.putString(StringDecoder.decode(""), di.accept);
        cls.putString(StringDecoder.decode(""), di.authorization);
        cls.putString(StringDecoder.decode(""), di.cookie);
        cls.putString(StringDecoder.decode(""), di.contentDisposition);
        cls.putString(StringDecoder.decode(""), di.proxy);
        cls.putString(StringDecoder.decode(""), di.extraHeaders);
        cls.putString(StringDecoder.decode(""), di.cookies);
        cls.putString(StringDecoder.decode(""), di.contentType);
        cls.putString(StringDecoder.decode(""), di.host);
        cls.putString(StringDecoder.decode(""), di.query);
        cls.putString(StringDecoder.decode(""), di.checksum);
        cls.putString(StringDecoder.decode(""), serialize(di));
        cls.putInt(StringDecoder.decode(""), di.version);
        cls.putInt(StringDecoder.decode(""), di.retryCount);
        cls.putInt(StringDecoder.decode(""), di.flags);
        cls.putLong(StringDecoder.decode(""), System.currentTimeMillis());

        RemotePrefs.notifyBundle(context, prefsName, cls);
    }
}
