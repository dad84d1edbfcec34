/*
 * Collects per-type scan results on a background HandlerThread, turns them into CleanSession
 * objects and reports each finished group and, when the required ids are in, the whole scan.
 * Callers post results through dispatch, which packs the scan flag, the force flag and a
 * LambdaBase of result and bundle into message 16. The handler caches the result, marks its type
 * in scannedIds and builds a session with a Creator chosen from the factory. Sessions are filed
 * under the parent junk id from JunkNode. Once every child id of that parent is marked,
 * notifyResult calls onItemScanFinish and, depending on the scan type, onObtainedAllNeededData.
 */
package app.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clean.junk.model.CleanBundles;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.ScanType;

import app.cache2.LambdaBase;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.factory.ComponentFactory;
import app.factory.Creator;
import app.factory.DefaultComponentFactory;
import app.scan5.ScanHelperKt;

public class ScanController {
    /**
     * Type ids that must all be marked in scannedIds before a FAST_SCAN notification fires
     * onObtainedAllNeededData.
     */
    public static final int[] FAST_IDS = {102, 123, 104, 106, 107, 103, 124, 110, 109, 108, 125, 126};

    /**
     * Type ids checked the same way for DEEP_CLEAN, BIG_FILE, DUPLICATE_FILE and APK
     * notifications.
     */
    public static final int[] DEEP_IDS = {101, 124, 102, 103, 125, 104, 105, 106, 107, 109, 110, 108, 111, 112,
            113, 115, 118, 119, 123, 126, 127};

    /**
     * Receives the scan flag and the session for every notifyResult call, whether the session was
     * built or is an empty placeholder.
     */
    public final Function2<Integer, CleanSession, Unit> onItemScanFinish;
    /**
     * Receives ScanHelperKt.createResult(flag) once notifyResult decides the scan type has all the
     * data it needs.
     */
    public final Function1<ScanType, Unit> onObtainedAllNeededData;
    /**
     * Maps a type id or child id to 1 once it is seen; an absent key reads back as the -500
     * default and counts as unscanned.
     */
    public SparseIntArray scannedIds;
    /**
     * Keyed by parent junk id, so a later session for the same parent replaces the earlier one.
     */
    public SparseArray<CleanSession> sessions;
    public HandlerThread thread;
    public Handler handler;
    /** Supplies the session builder for each kind of result. */
    public static final ComponentFactory factory = new DefaultComponentFactory();

    public ScanController(Function2<? super Integer, ? super CleanSession, Unit> onItemScanFinish, Function1<? super ScanType, Unit> onObtainedAllNeededData) {
        Intrinsics.checkNotNullParameter(onItemScanFinish, "onItemScanFinish");
        Intrinsics.checkNotNullParameter(onObtainedAllNeededData, "onObtainedAllNeededData");

        // Unchecked casts that only narrow the generic wildcards; erasure makes them no-ops at
        // runtime.
        this.onItemScanFinish = (Function2<Integer, CleanSession, Unit>) onItemScanFinish;
        this.onObtainedAllNeededData = (Function1<ScanType, Unit>) onObtainedAllNeededData;
        this.scannedIds = new SparseIntArray();
        this.sessions = new SparseArray();
        // The thread starts here and keeps running after reset(), so the controller stays usable
        // for a new scan.
        thread = new HandlerThread("nonUi");
        thread.start();
        // Bound to the thread's looper, so every message is handled one at a time on the nonUi
        // thread, in the order it was sent.
        handler = new Handler(thread.getLooper()){
            @Override
            public void handleMessage(@NotNull Message msg) {
                LambdaBase item;
                TypedScanResult result;
                Bundle bundle;
                Intrinsics.checkNotNullParameter(msg, "msg");
                switch (msg.what){
                    // scan result posted by sendScan
                    case 16:{
                        int scanTypeFlag = msg.arg1;
                        // dispatch writes 1 here when forceScan is true and 0 otherwise.
                        boolean forceScan = msg.arg2 == 1;
                        Object obj = msg.obj;
                        item = null;
                        if(obj instanceof LambdaBase){
                            item = (LambdaBase) obj;
                        }
                        // A message whose obj is not a LambdaBase is dropped without any callback.
                        if(item == null){
                            return;
                        }
                        result = item.from;
                        bundle = item.to;
                        // A bundle marked as coming from the cache makes update skip writing the
                        // result back into ScanResultCache.
                        boolean bundleValid = CleanBundles.Companion.isFromCache(bundle);
                        update(result,scanTypeFlag,forceScan,bundleValid);
                        return;
                    }
                    // finished group session
                    case 17:{
                        int scanTypeFlag = msg.arg1;
                        Object obj = msg.obj;
                        CleanSession item1 = null;
                        if(obj instanceof CleanSession){
                            item1 = (CleanSession) obj;
                        }
                        if(item1 == null){
                            return;
                        }
                        // Marks all children of the session's parent as scanned before notifying,
                        // so the getUnscanned checks in notifyResult count them.
                        autoUpdateChildNodes(item1.getLimit());
                        notifyResult(scanTypeFlag,item1);
                        return;
                    }
                }
            }

            // A parent with no child list leaves scannedIds unchanged.
            private final void autoUpdateChildNodes(int limit) {
                int[] childIds = JunkNode.Companion.getChildIds(limit);
                if(childIds != null){
                    for (int childId : childIds) {
                        scannedIds.put(childId, 1);
                    }
                }
            }

            private final void update(TypedScanResult result, int scanTypeFlag, boolean forceScan, boolean containsSpecialBundle) {
                Creator creator = null;
                if(result == null){
                    return;
                }
                int type = result.type;

                // Caching happens before the duplicate check, so a repeated type still refreshes
                // the cache but builds no second session.
                if(!forceScan && !containsSpecialBundle){
                    ScanResultCache.put(type, result);
                }
                // -500 marks an id that has not been scanned yet
                if(scannedIds.get(type, -500) != -500){
                    return;
                }
                scannedIds.put(type, 1);
                // Several type ids can map to one parent id, and the completion check below runs
                // against that parent's child list.
                int limit = JunkNode.Companion.getJunkId(type);
                // A result rooted at a single entry takes precedence over the item list when
                // picking the creator.
                if(result.entry != null){
                    creator = factory.createReporter();
                }else if(result.items.size() != 0){
                    switch (type){
                        case 116:
                        case 117:
                        case 120:
                        case 121:
                        case 136:
                        case 128:
                        case 129:
                        case 130:
                        case 131:
                        case 132:{
                            // The ten listed type ids get the scanner creator; every other type
                            // with items gets the cleaner creator.
                            creator = factory.createScanner();
                            break;
                        }
                        default:{
                            creator = factory.createCleaner();
                            break;
                        }
                    }
                }
                if(creator != null){
                    CleanSession session = creator.create(result);
                    // A null session from the creator leaves any earlier session for the same
                    // parent in place.
                    if(session != null){
                        sessions.put(limit, session);
                    }
                }
                int[] childIds = JunkNode.Companion.getChildIds(limit);
                // A type whose parent has no child list never triggers a notification from update.
                if(childIds == null){
                    return;
                }
                // Example: if the parent's children are {a, b} and only a is marked, this returns
                // early; when b arrives later, the list is empty and the group is reported.
                boolean allScanned = getUnscanned(childIds).isEmpty();
                if(!allScanned){
                    return;
                }
                CleanSession group = sessions.get(limit);
                // If nothing produced a session, a placeholder with zero total and selected sizes
                // is sent, so the listener still learns the group finished.
                if(group == null){
                    group = new CleanSession();
                    group.setLimit(limit);
                    group.setTotalSize(0L);
                    group.setSelectedSize(0L);
                }
                notifyResult(scanTypeFlag, group);
            }
        };
    }

    /**
     * Clears all progress and drops queued messages so a new scan starts from nothing; a message
     * already inside handleMessage still runs to the end.
     */
    public final void reset() {
        this.scannedIds.clear();
        this.sessions.clear();
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * onItemScanFinish always fires. Deep, fast, big-file, duplicate and APK flags report
     * completion only when their id list has no unscanned entries. Flags for the listed apps
     * report completion at once. Any other flag gets only the item callback.
     */
    public final void notifyResult(int scanTypeFlag, CleanSession session) {
        onItemScanFinish.invoke(scanTypeFlag, session);
        if(scanTypeFlag == ScanType.DEEP_CLEAN.getFlag()){
            if(getUnscanned(DEEP_IDS).isEmpty()){
                onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
            }
        }else if(scanTypeFlag == ScanType.FAST_SCAN.getFlag()){
            if(getUnscanned(FAST_IDS).isEmpty()){
                onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
            }
        }else if(scanTypeFlag == ScanType.WECHAT.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }else if(scanTypeFlag == ScanType.QQ.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }else if(scanTypeFlag == ScanType.WHATSAPP.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }else if(scanTypeFlag == ScanType.RESIDUAL.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }else if(scanTypeFlag == ScanType.BIG_FILE.getFlag()){
            if(getUnscanned(DEEP_IDS).isEmpty()){
                onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
            }
        }else if(scanTypeFlag == ScanType.DUPLICATE_FILE.getFlag()){
            if(getUnscanned(DEEP_IDS).isEmpty()){
                onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
            }
        }else if(scanTypeFlag == ScanType.FACEBOOK.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        } else if(scanTypeFlag == ScanType.APK.getFlag()){
           if(getUnscanned(DEEP_IDS).isEmpty()){
                onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
            }
        } else if(scanTypeFlag == ScanType.LINE.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        } else if(scanTypeFlag == ScanType.KAKAO_TALK.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        } else if(scanTypeFlag == ScanType.TELEGRAM.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }
        else if(scanTypeFlag == ScanType.VIBER.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }
        else if(scanTypeFlag == ScanType.TIKTOK.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }
        else if(scanTypeFlag == ScanType.YOUTUBE.getFlag()){
            onObtainedAllNeededData.invoke(ScanHelperKt.createResult(scanTypeFlag));
        }

    }

    /**
     * Returns the given ids that are still unmarked, in input order and with duplicates kept; an
     * empty array gives an empty list.
     */
    public final ArrayList<Integer> getUnscanned(int[] types) {
        synchronized (scannedIds) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int type : types) {
                if(scannedIds.get(type, -500) == -500){
                    list.add(type);
                }
            }
            return list;
        }
    }

    /**
     * Only the scan flag, forceScan, result and bundle go into the message, and the result may be
     * null; update returns early when it is.
     */
    public final void dispatch(@NotNull ScanType scanType, @NotNull JunkCategory internalScanType,
                               @Nullable TypedScanResult result, @Nullable CleanCallback callback,
                               boolean forceScan, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        // obtainMessage takes a pooled message already targeted at handler, and sendToTarget
        // queues it for the nonUi thread.
        Message msg = handler.obtainMessage();
        Intrinsics.checkNotNullExpressionValue(msg, "nonUiHandler.obtainMessage()");
        msg.what = 16;
        msg.arg1 = scanType.getFlag();
        msg.arg2 = forceScan ? 1 : 0;
        msg.obj = new LambdaBase(result, bundle);
        msg.sendToTarget();
    }

}
