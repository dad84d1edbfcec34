package app.scan.task;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkNode;

import app.cache2.ScanEntry;
import app.cache2.TypedScanResult;
import app.cleaner.scan.LockHolder;
import app.clean.junk.AppContext;
import app.util5.PackageSizeHelper;

public final class PackageScanner implements Scanner2 {
    @Override
    public CleanSession create(TypedScanResult typedScanResult) {
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        Iterable iterable = typedScanResult.items;
        int i = typedScanResult.type;
        int index = JunkNode.INDEXER.toIndex(i);
        CleanSession cleanSession = new CleanSession();
        cleanSession.setTypeIndex(index);
        LockHolder lockHolder = LockHolder.INSTANCE;
        // The shared lock is held for the whole loop, so all node lookups and updates happen under
        // it; the session is returned from inside.
        synchronized (LockHolder.lock) {
            for (ScanEntry scanEntry : (Iterable<ScanEntry>) iterable) {
                JunkNode junkNode = JunkNode.Builder.find$default(JunkNode.INDEXER, scanEntry, null, 2, null);
                if (junkNode != null) {
                    if (i == 124) {
                        junkNode.setSize(junkNode.getSize());
                        junkNode.setSelected(true);
                    }
                    if (index == 1003) {
                        junkNode.setStatus(1003);
                    }
                    // Only entries with a matching node reach the totals; unmatched entries are
                    // dropped silently.
                    cleanSession.setCount(cleanSession.getCount() + junkNode.getCount());
                    cleanSession.setTotalSize(cleanSession.getTotalSize() + junkNode.getSize());
                    cleanSession.getItems().add(junkNode);
                    if (i == 105) {
                        String alias = PackageSizeHelper.INSTANCE.getLabel(AppContext.context(), junkNode.getPackageName());
                        // Null or empty aliases are not added.
                        if (!TextUtils.isEmpty(alias)) {
                            cleanSession.getPackageNames().add(alias);
                        }
                    }
                }
            }
            return cleanSession;
        }
    }
}
