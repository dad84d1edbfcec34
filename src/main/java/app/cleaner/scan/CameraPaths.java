/*
 * Holds two static values set when the class initializes: a parsed content Uri, and a Lazy whose
 * camera path list CameraPaths$1 builds on the first getValue.
 */
package app.cleaner.scan;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPaths {

    public static final Holder INSTANCE = new Holder();

    /** 主存储 Android/data 目录的文档树 URI。 */
    public static final Uri cameraUri;

    public static final Lazy<ArrayList<String>> lazyPaths;

    static {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        // Throws if parse returned null, so class initialization fails and cameraUri is never left
        // null.
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"content://com.and\u2026rimary%3AAndroid%2Fdata\")");
        cameraUri = uri;
        lazyPaths = LazyKt.lazy(CameraPaths$1.INSTANCE);
    }

    public static final class Holder {}
}
