/*
 * Builds a lowercase language tag from the default locale, adding a country suffix only for
 * Taiwan. Language zh with country TW gives "zh-tw", zh with CN gives "zh", and an empty or
 * unreadable language gives null.
 */
package app.util5;

import android.text.TextUtils;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtils {
    public static final String getLocaleTag() {
        String str;
        try {
            str = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            str = null;
        }
        String country = null;
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e2) {
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Any other country is dropped, and the match ignores case.
        String ctry = StringsKt.equals("tw", country, true) ? "tw" : null;
        Intrinsics.checkNotNull(str);
        String lang = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lang, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (!TextUtils.isEmpty(ctry)) {
            return lang + "-" + ctry;
        }
        return lang;
    }
}
