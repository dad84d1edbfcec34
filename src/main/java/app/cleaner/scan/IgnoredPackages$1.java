/*
 * Each call builds a new HashSet holding twelve fixed package-name strings. IgnoredPackages wraps
 * this lambda in a Lazy, so the set is normally built only once.
 */
package app.cleaner.scan;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoredPackages$1 extends Lambda implements Function0 {

    public static final IgnoredPackages$1 INSTANCE = new IgnoredPackages$1();

    @Override
    public Object invoke() {
        HashSet<String> set = new HashSet<String>();
        set.add("com.whatsapp");
        set.add("com.facebook.katana");
        set.add("com.tencent.mm");
        set.add("com.tencent.mobileqq");
        set.add("internal.weak.app.system.garbage");
        set.add("jp.naver.line.android");
        set.add("com.kakao.talk");
        set.add("org.telegram.messenger");
        set.add("com.viber.voip");
        set.add("com.ss.android.ugc.trill");
        set.add("com.zhiliaoapp.musically");
        set.add("com.google.android.youtube");
        // The set is returned mutable, so a change made through the Lazy value is seen by every
        // later reader.
        return set;
    }

    public IgnoredPackages$1() {
        super(0);
    }
}
