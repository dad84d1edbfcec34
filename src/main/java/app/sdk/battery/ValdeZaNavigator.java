/*
 * Declares the ValdeZa navigation contract: feature and save flags, save counters, Intent
 * builders, a save request driven by two callbacks, and activity launches, plus a locator for the
 * implementation registered in AppContext. ValdeZaNavigatorDefaults fills omitted trailing
 * arguments from a bitmask before delegating to the interface methods. Callers reach every
 * operation through LOCATOR.resolve(), which reads AppContext's service map under its lock and
 * throws when nothing is registered.
 */
package app.sdk.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import kotlin.Unit;

public interface ValdeZaNavigator {

    // Fills in the default arguments of the navigator's methods.
    final class ValdeZaNavigatorDefaults {
        /**
         * Forwards to requestSave. Bit 4 of the mask drops the second callback, so a mask of 4
         * calls requestSave(activity, action, null).
         */
        public static void requestSettingWritePermissionDialog(ValdeZaNavigator valdeZaNavigator, Activity activity, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestSettingWritePermissionDialog");
            }
            if ((i & 4) != 0) {
                action2 = null;
            }
            valdeZaNavigator.requestSave(activity, action, action2);
        }

        public static void startValdeZaResultActivity(ValdeZaNavigator valdeZaNavigator, Context context, String str, String str2, int requestCode, boolean z, boolean showResult, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startValdeZaResultActivity");
            }
            // Each omitted argument takes its default from its own bit: 8 sets requestCode to 0,
            // 16 sets z to false, and 32 sets showResult to false. For example, a mask of 24
            // passes requestCode 0 and z false but keeps the caller's showResult.
            valdeZaNavigator.startResultActivity(context, str, str2, (i & 8) != 0 ? 0 : requestCode, (i & 16) != 0 ? false : z, (i & 32) != 0 ? false : showResult);
        }
    }

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class ValdeZaNavigatorLocator {
        public static final ValdeZaNavigatorLocator INSTANCE = new ValdeZaNavigatorLocator();

        public final ValdeZaNavigator resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(ValdeZaNavigator.class);
                if (!(obj instanceof ValdeZaNavigator)) {
                    obj = null;
                }
                ValdeZaNavigator valdeZaNavigator = (ValdeZaNavigator) obj;
                if (valdeZaNavigator != null) {
                    return valdeZaNavigator;
                }
                String name = ValdeZaNavigator.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    boolean isSaveEnabled();

    Intent createIntent(Context context);

    void requestSave(Activity activity, kotlin.jvm.functions.Function0<Unit> action, kotlin.jvm.functions.Function0<Unit> action2);

    int getSaveCount();

    Intent createResultIntent(Context context);

    void startResultActivity(Context context, String str, String str2, int requestCode, boolean z, boolean showResult);

    boolean isFeatureEnabled();

    int getChargeSaveCount();

    void launch(Activity activity, String str, String str2);

    /**
     * LOCATOR is implicitly static and final and points at the single ValdeZaNavigatorLocator
     * instance.
     */
    ValdeZaNavigatorLocator LOCATOR = ValdeZaNavigatorLocator.INSTANCE;

}
