/*
 * Builds an explicit intent for the BottomTabConfig screen, lets the caller adjust it through an
 * optional callback, and then starts it from the given context.
 */
package app.clean.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.BottomTabConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CleanActivityLauncher {
    public static final void launch(Context context, Function1<? super Intent, Unit> configure) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, BottomTabConfig.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The callback runs after the task flag is set, so it can add extras or more flags before
        // the start. A null callback leaves the intent as built.
        if (configure != null) {
            configure.invoke(intent);
        }
        context.startActivity(intent);
    }
}
