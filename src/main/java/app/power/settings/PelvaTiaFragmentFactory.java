package app.power.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.power.settings.battery.HomeFragmentProvider;

/**
 * Shared stateless provider; each instantiate call passes fromSource straight to
 * BatteryHomeFragment and returns its result.
 */
public final class PelvaTiaFragmentFactory implements HomeFragmentProvider {
    public static final PelvaTiaFragmentFactory instance = new PelvaTiaFragmentFactory();

    @NonNull
    @Override
    public Fragment instantiate(@NonNull String fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        return BatteryHomeFragment.Companion.newInstance(fromSource);
    }
}
