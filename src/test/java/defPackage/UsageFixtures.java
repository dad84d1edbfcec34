package defPackage;

import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test data: an installed app with its foreground time over the last hour, as the usage pages read it; and the wait for their queries. */
final class UsageFixtures {
    private UsageFixtures() {
    }

    static void installWithUsage(Application app, String pkg, String label, long foregroundMillis) {
        long now = System.currentTimeMillis();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pi);
        UsageStats stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                .setTotalTimeInForeground(foregroundMillis).build();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    /** The usage and history queries run off the main thread and answer on it. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
