/*
 * Captures a scan type, an entry list and a callback at construction and passes all three
 * unchanged to ImageScanner's shared instance whenever invoke runs. Each invoke repeats that call
 * and returns Unit.
 */
package app.scan.engine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cache2.ScanEntry;
import app.cleaner.scan.ScanCallbacks;
import app.clean.model.ScanType;

/**
 * Defers ImageScanner.buildSimilarAlbum with the captured arguments. The constructor keeps the given list
 * itself rather than a copy.
 */
public final class ScanTask extends Lambda implements Function0 {
    public final ScanType scanType;
    public final ArrayList<ScanEntry> entries;
    public final ScanCallbacks callback;

    public ScanTask(ScanType scanType,
             ArrayList<ScanEntry> entries, ScanCallbacks callback) {
        // Arity zero: invoke takes no arguments and reads only the captured fields.
        super(0);
        this.scanType = scanType;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ImageScanner.INSTANCE.buildSimilarAlbum(this.scanType, this.entries, this.callback);
        return Unit.INSTANCE;
    }
}
