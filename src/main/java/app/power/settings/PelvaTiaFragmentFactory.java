/*
 * Supplies fragments to FragmentProvider callers: the single shared instance rejects a null source
 * string with NullPointerException, then returns whatever
 * BatteryHomeFragment.Companion.newInstance builds from it.
 */
package app.power.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.battery.FragmentProvider;

public final class PelvaTiaFragmentFactory implements FragmentProvider {
    public static final PelvaTiaFragmentFactory instance = new PelvaTiaFragmentFactory();

    @NonNull
    @Override
    public Fragment instantiate(@NonNull String fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        return BatteryHomeFragment.Companion.newInstance(fromSource);
    }
}
