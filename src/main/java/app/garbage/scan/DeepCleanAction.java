package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.CleanError;
import app.clean.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class DeepCleanAction extends GarbageScanner {
    public static final DeepCleanAction INSTANCE = new DeepCleanAction();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.DEEP_CLEAN;
    }

    public DeepCleanAction() {
        super(null);
    }

    /**
     * If an APK scan is running, this waits for it to end and the inherited
     * execute runs from its callback. Otherwise it runs at once.
     */
    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public void execute() {
        if (ApkTarget.INSTANCE.isScanning()) {
            ApkTarget.INSTANCE.addListener(new ScanCallback() {
                @Override // app.garbage.scan.ScanCallback
                public void onError(CleanError error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The error is not passed on; execution proceeds the same as on success.
                    DeepCleanAction.super.execute();
                }

                @Override // app.garbage.scan.ScanCallback
                public void onSuccess(long size) {
                    DeepCleanAction.super.execute();
                }
            });
        } else {
            super.execute();
        }
    }
}
