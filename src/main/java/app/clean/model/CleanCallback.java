/*
 * Receives scan events: found files and junk groups, per-provider status, progress and errors,
 * each tagged with its ScanType. onError has an empty default body, so implementers may leave it
 * out.
 */
package app.clean.model;

import android.os.Bundle;

import java.util.Objects;

import app.clean.junk.model.JunkGroup;
import app.scan.result.ScanProvider;

public interface CleanCallback {
    void onFileFound(ScanType scanType, String path, long size, Bundle extras);

    void onGroupFound(ScanType scanType, int index, JunkGroup group);

    void onStatusChanged(ScanType scanType, ScanProvider provider, boolean finished);

    void onProgress(ScanType scanType, int progress);

    default void onError(CleanError error) {}

    public static final class CallbackHelper {
        /**
         * Throws NullPointerException naming "this" or "failInfo" when either is null; otherwise
         * it returns with no effect.
         */
        public final static void checkParams(CleanCallback callback, CleanError failInfo) {
            Objects.requireNonNull(callback, "this");

            Objects.requireNonNull(failInfo, "failInfo");

        }
    }
}
