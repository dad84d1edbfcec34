package app.patch.download;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.constants.SenderFactory;
import app.event.report.builder.TrackedEvent;
import app.base.net.SdkFacade;
import app.core.security.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public final class BaseWorker {
    public static String baseVersion = "";
    public static String patchVersion = "";
    public static final TrackedEvent reporter = SenderFactory.getInstance();

    public static void setVersions(String str, String str2) {
        if (str != null) {
            baseVersion = str;
        }
        if (str2 != null) {
            patchVersion = str2;
        }
    }

    public static void reportEvent(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), str);
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        bundle.putString(StringDecoder.decode(""), patchVersion);
        bundle.putString(StringDecoder.decode(""), baseVersion);
        SdkFacade.notifyListener(StringDecoder.decode(""), 84030837, bundle);
    }

    public static void reportSimpleEvent(String str, String str2) {
        reportEvent(str, str2, null);
    }

    public static void reportQuietly(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), str);
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        try {
            reporter.send(67240821, bundle);
        } catch (IllegalStateException unused) {
        }
    }
}
