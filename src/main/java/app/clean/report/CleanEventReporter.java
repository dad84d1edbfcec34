/*
 * Sends scan and clean telemetry events through the "CLN_EG" sender, and every event passes the
 * same sampling check first. Each report method first resolves names for the scan type. It then
 * clamps a rate read from AdHelper into 0..100 and asks RolloutBucket2 whether the app context
 * falls in that bucket. Only when that check passes does it build a Bundle and log it under a
 * numeric event id. Scan start and scan end share one id, while scan begin and delete share the
 * other.
 */
package app.clean.report;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import app.cache.CacheSource;
import app.constants.SenderFactory;
import app.event.report.builder.TrackedEvent;
import app.zenrolor.core.AdHelper;
import app.scan5.ScanHelperKt;
import app.core.security.util.RolloutBucket2;

public final class CleanEventReporter implements EventSink {

    @Override
    public void reportScanStart(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        String name = ScanHelperKt.toScanName(scanType);
        String type = ScanHelperKt.toCategory(scanType);

        // The rate is clamped before the bucket check, so an out-of-range value such as 150 or -5
        // reaches isInBucket as 100 or 0; the three other report methods repeat this step.
        int rate = clamp(AdHelper.INSTANCE.getInt("PG5v5BG", 100));
        boolean inGroup = RolloutBucket2.isInBucket(AppContext.getAppContext(), rate);
        
        if (inGroup) {
            TrackedEvent event = SenderFactory.get("CLN_EG");
            Bundle payload = new Bundle();
            payload.putString("name_s", name);
            payload.putString("type_s", type);
            payload.putString("action_s", "start");
            // This is the same event id that reportScanEnd uses, so the action_s value "start" or
            // "end" is what tells the two events apart.
            event.log(84060021, payload);
        }
    }


    @Override
    public void reportScanBegin(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The names are worked out before the sampling check; their values go unused here.
        ScanHelperKt.toScanName(scanType);

        ScanHelperKt.toCategory(scanType);
        
        int rate = clamp(AdHelper.INSTANCE.getInt("PG5v5BG", 100));
        boolean inGroup = RolloutBucket2.isInBucket(AppContext.getAppContext(), rate);
        if (inGroup) {
            TrackedEvent event = SenderFactory.get("CLN_EG");
            Bundle payload = new Bundle();
            payload.putString("action_s", "start");
            event.log(84059253, payload);
        }
    }

    @Override
    public void reportScanEnd(ScanType scanType, boolean isManual, long scanDuration, long totalScanSize, long storageSize) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        String name = ScanHelperKt.toScanName(scanType);
        String type = ScanHelperKt.toCategory(scanType);
        // isManual only chooses the trigger_s string: true gives "manual" and false gives "auto".
        String trigger = isManual ? "manual" : "auto";

        int rate = clamp(AdHelper.INSTANCE.getInt("PG5v5BG", 100));
        boolean inGroup = RolloutBucket2.isInBucket(AppContext.getAppContext(), rate);
        if (inGroup) {
            TrackedEvent event = SenderFactory.get("CLN_EG");
            Bundle payload = new Bundle();
            payload.putString("name_s", name);
            payload.putString("type_s", type);
            payload.putString("action_s", "end");
            payload.putString("trigger_s", trigger);
            payload.putLong("duration_l", scanDuration);
            // Byte counts are stored as doubles while the duration stays a long; a size of 1048576
            // is stored as 1048576.0.
            payload.putDouble("garbage_size_d", (double) totalScanSize);
            payload.putDouble("storage_size_d", (double) storageSize);
            event.log(84060021, payload);
        }
    }


    @Override
    public void reportDelete(ScanType scanType, boolean isManual, CacheSource deleteType, long scanDuration, long totalScanSize, long storageSize) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(deleteType, "deleteType");

        // The names are worked out before the sampling check; their values go unused here.
        ScanHelperKt.toCleanName(scanType);

        ScanHelperKt.toCategory(scanType);
        String trigger = isManual ? "manual" : "auto";
        

        int rate = clamp(AdHelper.INSTANCE.getInt("PG5v5BG", 100));
        boolean inGroup = RolloutBucket2.isInBucket(AppContext.getAppContext(), rate);
        if (inGroup) {
            TrackedEvent event = SenderFactory.get("CLN_EG");
            Bundle payload = new Bundle();
            payload.putString("action_s", "end");
            
            String containerStr;
            // Maps the delete source to container_s: CACHE gives "cache" and FILE gives "file".
            // Any other constant throws NoWhenBranchMatchedException, and this happens only after
            // the sampling check has passed.
            switch (deleteType) {
                case CACHE:
                    containerStr = "cache";
                    break;
                case FILE:
                    containerStr = "file";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            
            payload.putString("container_s", containerStr);
            payload.putString("trigger_s", trigger);
            payload.putLong("duration_l", scanDuration);
            // totalScanSize is sent under clean_size_d here, not under garbage_size_d as in the
            // scan-end event.
            payload.putDouble("clean_size_d", (double) totalScanSize);
            payload.putDouble("storage_size_d", (double) storageSize);
            event.log(84059253, payload);
        }
    }


    /**
     * Bounds the value to 0..100: 150 becomes 100, -5 becomes 0, and 42 is returned unchanged.
     */
    public final int clamp(int value) {
        return value > 100 ? 100 : (value < 0 ? 0 : value);
    }
}
