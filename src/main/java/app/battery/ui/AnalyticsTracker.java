/*
 * Singleton EventSink that checks its three arguments are non-null and forwards them to
 * UsageManager.Companion.start. ServiceRegistrant places INSTANCE into the shared service map
 * under the EventSink key.
 */
package app.battery.ui;

import android.content.Context;

import defPackage.UsageManager;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.battery.EventSink;

public final class AnalyticsTracker implements EventSink {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    @Override
    public void send(Context context, String fromSource, String flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        UsageManager.Companion.start(context, fromSource, flag);
    }
}
