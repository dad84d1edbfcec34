/*
 * Small MIME helpers reached through the shared MimeHelper instance: an "image/" prefix test and
 * an extension-to-type lookup through Android's MimeTypeMap.
 */
package app.util5;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MimeUtils {

    public static final MimeHelper helper = new MimeHelper();

    public static final class MimeHelper {

        /**
         * A null type is not an image, and neither is "IMAGE/PNG", because ignoreCase is false.
         */
        public final boolean isImage(String mimeType) {
            return mimeType != null && StringsKt.startsWith(mimeType, "image/", false);
        }

        public final String getMimeType(String extension) {
            String mimeType;
            if (extension != null) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                // The extension is lowered with Locale.ROOT first, so "JPG" and "jpg" look up the
                // same entry; MimeTypeMap returns null for an extension it does not know.
                String lowerCase = extension.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                mimeType = singleton.getMimeTypeFromExtension(lowerCase);
            } else {
                mimeType = null;
            }
            return mimeType;
        }

    }

}
