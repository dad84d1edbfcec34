package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.CleanError;
import app.clean.model.ScanType;

public final class ApkTarget extends GarbageScanner {
    public static final ApkTarget INSTANCE = new ApkTarget();

    public ApkTarget() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.APK;
    }

    // Waits for a running deep-clean scan to end first; the default run follows either way.
    @Override
    public void run() {
        // The default run waits for the deep-clean scan to end, and the outcome does not matter:
        // the garbage size and the error are both ignored.
        if(DeepCleanAction.INSTANCE.isScanning()) {
            DeepCleanAction.INSTANCE.addListener(new ScanCallback() {
                @Override
                public void onSuccess(long garbageSize) {
                    // ApkTarget.super reaches the outer class's parent run, not a method of the
                    // anonymous callback.
                    ApkTarget.super.run();
                }

                @Override
                public void onError(CleanError error) {
                    ApkTarget.super.run();
                }
            });
        } else {
            super.run();
        }
    }
}
