/*
 * Provides one Handler bound to the main Looper, created when the class initialises. It can be
 * reached statically or through the Companion, which only delegates to the static getter.
 */
package app.util.common;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HandlerHolder {
    public static final MainHandlerCompanion Companion = new MainHandlerCompanion(null);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final class MainHandlerCompanion {
        public MainHandlerCompanion() {
        }

        public final Handler getMainHandler() {
            return HandlerHolder.getMainHandler();
        }

        /**
         * Only forwards to the no-argument constructor; the Companion field is built through it
         * with null.
         */
        public MainHandlerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
