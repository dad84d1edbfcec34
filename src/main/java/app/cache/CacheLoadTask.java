package app.cache;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.junk.model.JunkNode;

import app.media.cleaner.ScanListener;

/**
 * Zero-argument lambda that loads cache entries for the given nodes through the engine and then
 * reports the loaded value to the listener.
 */
public final class CacheLoadTask extends Lambda implements Function0 {
    public final DeleteEngineImpl engine;
    public final Context context;
    public final ArrayList<JunkNode> nodes;

    @Override
    public Object invoke() {
        long loadResult = this.engine.deleteNodes(this.context, this.nodes);
        SoftReference<ScanListener> softReference = this.engine.callbackRef;
        // Throws if the engine holds no listener reference at all; a cleared reference only skips
        // the report.
        Intrinsics.checkNotNull(softReference);
        ScanListener scanListener = softReference.get();
        if (scanListener != null) {
            scanListener.onSourceResult(CacheSource.CACHE, loadResult, this.engine.cancelled);
        }
        return Unit.INSTANCE;
    }

    public CacheLoadTask(DeleteEngineImpl deleteEngineImpl, Context context, ArrayList<JunkNode> arrayList) {
        super(0);
        this.engine = deleteEngineImpl;
        this.context = context;
        this.nodes = arrayList;
    }
}
