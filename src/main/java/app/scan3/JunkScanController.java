/*
 * Fans a junk scan out to fifteen per-type scanners and folds their reports into one scan that is
 * reported as ScanType.ALL. startScan resets the shared state and starts every primary scanner
 * with one inner ScanObserver. That observer relabels progress, file and group events as ALL and
 * turns each type's group list into one summary JunkGroup. A DEEP_CLEAN result also starts the
 * APK, duplicate-file and big-file scanners through the same observer. Once all fifteen primary
 * type flags are recorded, the collected groups are handed to the callback in a single onResult.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import app.cleaner.scan.ScanObserver;
import app.scan5.ScanHelperKt;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

// Runs every type scanner and reports their merged results as a single ALL scan.
public final class JunkScanController implements ScanCallback {
    /**
     * Primary scanners, keyed by type; startScan starts every one of them with the shared
     * listener.
     */
    public final ArrayMap<ScanType, ScanCallback> scanners;
    /**
     * Secondary scanners, started only when the DEEP_CLEAN result arrives. Their flags are not in
     * allTypeCodes, so the merged finish never waits for them.
     */
    public final ArrayMap<ScanType, ScanCallback> extraScanners;
    public final ScanObserver listener;
    public long startTime;
    /**
     * Receives every forwarded event relabeled as ALL; it is assigned only in startScan.
     */
    public CleanCallback callback;
    public boolean scanning;
    public boolean finished;
    public boolean finishing;
    /**
     * Flags of the fifteen primary types. The merged finish fires only when allScanned finds each
     * of these flags in scannedTypes.
     */
    public final int[] allTypeCodes;
    /**
     * Maps a type flag to 1 once that type's result has been accepted; it is used both as the
     * duplicate guard and as the completion set.
     */
    public SparseIntArray scannedTypes = new SparseIntArray();

    public JunkScanController() {
        ArrayMap<ScanType, ScanCallback> localArrayMap = new ArrayMap<>();
        localArrayMap.put(ScanType.DEEP_CLEAN, ScanRegistry.DEEP_CLEAN_SCANNER);
        localArrayMap.put(ScanType.WECHAT, ScanRegistry.WECHAT_SCANNER);
        localArrayMap.put(ScanType.QQ, ScanRegistry.QQ_SCANNER);
        localArrayMap.put(ScanType.WHATSAPP, ScanRegistry.WHATSAPP_SCANNER);
        localArrayMap.put(ScanType.FACEBOOK, ScanRegistry.FACEBOOK_SCANNER);
        localArrayMap.put(ScanType.IMAGE, ScanRegistry.IMAGE_SCANNER);
        localArrayMap.put(ScanType.VIDEO, ScanRegistry.VIDEO_SCANNER);
        localArrayMap.put(ScanType.AUDIO, ScanRegistry.AUDIO_SCANNER);
        localArrayMap.put(ScanType.DOCUMENT, ScanRegistry.DOCUMENT_SCANNER);
        localArrayMap.put(ScanType.DOWNLOAD, ScanRegistry.DOWNLOAD_SCANNER);
        localArrayMap.put(ScanType.LINE, ScanRegistry.LINE_SCANNER);
        localArrayMap.put(ScanType.KAKAO_TALK, ScanRegistry.KAKAO_TALK_SCANNER);
        localArrayMap.put(ScanType.TELEGRAM, ScanRegistry.TELEGRAM_SCANNER);
        localArrayMap.put(ScanType.VIBER, ScanRegistry.VIBER_SCANNER);
        localArrayMap.put(ScanType.TIKTOK, ScanRegistry.TIKTOK_SCANNER);
        this.scanners = localArrayMap;
        ArrayMap<ScanType, ScanCallback> localArrayMap2 = new ArrayMap<>();
        localArrayMap2.put(ScanType.APK, ScanRegistry.APK_SCANNER);
        localArrayMap2.put(ScanType.DUPLICATE_FILE, ScanRegistry.DUPLICATE_FILE_SCANNER);
        localArrayMap2.put(ScanType.BIG_FILE, ScanRegistry.BIG_FILE_SCANNER);
        this.extraScanners = localArrayMap2;
        this.allTypeCodes = new int[]{
            ScanType.DEEP_CLEAN.getFlag(), ScanType.WECHAT.getFlag(), ScanType.QQ.getFlag(), ScanType.WHATSAPP.getFlag(),
            ScanType.FACEBOOK.getFlag(), ScanType.IMAGE.getFlag(), ScanType.VIDEO.getFlag(), ScanType.AUDIO.getFlag(),
            ScanType.DOCUMENT.getFlag(), ScanType.DOWNLOAD.getFlag(), ScanType.LINE.getFlag(), ScanType.KAKAO_TALK.getFlag(),
            ScanType.TELEGRAM.getFlag(), ScanType.VIBER.getFlag(), ScanType.TIKTOK.getFlag()
        };
        // Shared observer handed to every scanner, so all per-type events funnel through here and
        // leave with the type replaced by ALL.
        this.listener = new ScanObserver() {
            @Override
            public void onStatusChanged(ScanType scanType, ScanProvider provider, boolean ready) {
                // Status changes are only passed to checkScanArgs and are not forwarded to the
                // callback.
                ScanHelperKt.checkScanArgs(this, scanType, provider);
            }

            @Override
            public void onFileFound(ScanType scanType, String scanPath, long size, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cb = JunkScanController.this.callback;
                if (cb != null) {
                    cb.onFileFound(ScanType.ALL, scanPath, size, extras);
                }
            }

            @Override
            public void onGroupFound(ScanType scanType, int position, JunkGroup item) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                CleanCallback cb = JunkScanController.this.callback;
                if (cb != null) {
                    cb.onGroupFound(ScanType.ALL, position, item);
                }
            }

            @Override
            public void onResult(ScanType scanType, ArrayList<JunkGroup> list, boolean isCancel) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // A null list returns before the type is marked, so that type stays unscanned and
                // cannot complete the run by itself.
                if (list == null) return;
                // A second result for an already recorded type is ignored, so it adds no second
                // summary group.
                if (JunkScanController.this.scannedTypes.get(scanType.getFlag(), -1) != -1) {
                    return;
                }
                // Passing this observer routes the secondary scanners' events back into these same
                // methods.
                if (scanType == ScanType.DEEP_CLEAN) {
                    for (Map.Entry<ScanType, ScanCallback> e : JunkScanController.this.extraScanners.entrySet()) {
                        ScanCallback value = e.getValue();
                        ScanType key = e.getKey();
                        Intrinsics.checkNotNullExpressionValue(key, "it.key");
                        value.startScan(key, this);
                    }
                }
                // The type is recorded before aggregation, so even the secondary types, which get
                // no group below, count as scanned.
                JunkScanController.this.scannedTypes.put(scanType.getFlag(), 1);
                JunkGroup parent = new JunkGroup();
                parent.setItems(new ArrayList<>());
                // Each incoming group becomes one child node, and the parent accumulates totals.
                // For example, groups with (count 4, selectedCount 4, selectedSize 100) and (count
                // 3, selectedCount 1, selectedSize 50) give a parent selectedSize of 150 and a
                // selectedCount of 7, because the counts are summed, not the selected counts.
                for (JunkGroup jg : list) {
                    JunkNode child = new JunkNode();
                    child.setCount(jg.getCount());
                    child.setSize(jg.getSelectedSize());
                    child.setSelectedCount(jg.getSelectedCount());
                    child.setChildren(jg.getItems());
                    child.setTitle(jg.getAlias());
                    child.setDescription(jg.getDescription());
                    child.setTimestamp(jg.getTimestamp());
                    // A child is marked selected only when all of its items are selected, e.g. 4
                    // of 4 but not 1 of 3.
                    child.setSelected(child.getCount() == child.getSelectedCount());
                    parent.setSelectedSize(parent.getSelectedSize() + child.getSize());
                    parent.setSelectedCount(parent.getSelectedCount() + child.getCount());
                    ArrayList<JunkNode> ch = parent.getItems();
                    Intrinsics.checkNotNull(ch);
                    ch.add(child);
                }
                // Fixed sort orders 6001 to 6015 follow the primary type order. Any other type,
                // including APK, DUPLICATE_FILE and BIG_FILE, drops its parent, so it adds nothing
                // to results.
                switch (scanType) {
                    case DEEP_CLEAN: parent.setSortOrder(6001); parent.setAlias("str_res_alis_deep"); break;
                    case WECHAT: parent.setSortOrder(6002); parent.setAlias("str_res_alis_wechat"); break;
                    case QQ: parent.setSortOrder(6003); parent.setAlias("str_res_alis_qq"); break;
                    case WHATSAPP: parent.setSortOrder(6004); parent.setAlias("str_res_alis_whatsapp"); break;
                    case FACEBOOK: parent.setSortOrder(6005); parent.setAlias("str_res_alis_facebook"); break;
                    case IMAGE: parent.setSortOrder(6006); parent.setAlias("str_res_alis_image"); break;
                    case VIDEO: parent.setSortOrder(6007); parent.setAlias("str_res_alis_video"); break;
                    case AUDIO: parent.setSortOrder(6008); parent.setAlias("str_res_alis_audio"); break;
                    case DOCUMENT: parent.setSortOrder(6009); parent.setAlias("str_res_alis_document"); break;
                    case DOWNLOAD: parent.setSortOrder(6010); parent.setAlias("str_res_alis_download"); break;
                    case LINE: parent.setSortOrder(6011); parent.setAlias("str_res_alis_line"); break;
                    case KAKAO_TALK: parent.setSortOrder(6012); parent.setAlias("str_res_alis_kakao_talk"); break;
                    case TELEGRAM: parent.setSortOrder(6013); parent.setAlias("str_res_alis_telegram"); break;
                    case VIBER: parent.setSortOrder(6014); parent.setAlias("str_res_alis_viber"); break;
                    case TIKTOK: parent.setSortOrder(6015); parent.setAlias("str_res_alis_tiktok"); break;
                    default: parent = null; break;
                }
                if (parent != null) {
                    // The label mirrors the alias and falls back to an empty string when no alias
                    // is set.
                    String alias = parent.getAlias(); parent.setLabel(alias != null ? alias : "");
                }
                if (parent != null) {
                    JunkScanController.this.results.add(parent);
                }
                // The finish runs at most once per run. It fires when finishing is set or when
                // every primary flag has reported, whichever comes first.
                if (!JunkScanController.this.finished && (JunkScanController.this.finishing || JunkScanController.this.allScanned(JunkScanController.this.allTypeCodes))) {
                    JunkScanController.this.scanning = false;
                    JunkScanController.this.finished = true;
                    long elapsed = SystemClock.elapsedRealtime();
                    long start = JunkScanController.this.startTime;
                    CleanCallback cb = JunkScanController.this.callback;
                    // Only a callback that is also a ScanObserver receives the merged finish.
                    ScanObserver scannerRef = (cb instanceof ScanObserver) ? (ScanObserver) cb : null;
                    if (scannerRef != null) {
                        // The same results list instance is passed, and the next startScan clears
                        // it in place. finishing doubles as the cancel flag.
                        scannerRef.onResult(ScanType.ALL, JunkScanController.this.results, JunkScanController.this.finishing);
                    }
                    // finishing is reset after the finish, so it does not carry into the next run.
                    JunkScanController.this.finishing = false;
                }
            }

            @Override
            public void onProgress(ScanType scanType, int percent) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                CleanCallback cb = JunkScanController.this.callback;
                // Per-type percentages are forwarded unchanged, so the callback sees each
                // scanner's own percent under ALL rather than a combined figure.
                if (cb != null) cb.onProgress(ScanType.ALL, percent);
            }
        };
    }


    // True once every given type code has reported its results.
    public final boolean allScanned(int[] types) {
        // Locks on the map itself, so this check does not interleave with other code that
        // synchronizes on scannedTypes.
        synchronized (scannedTypes) {
            for (int t : types) {
                // -500 is only a missing-key sentinel, since stored values are always 1. An empty
                // types array returns true.
                if (scannedTypes.get(t, -500) == -500) return false;
            }
            return true;
        }
    }

    /**
     * Summary groups for the current run, one per primary type that reported a non-null list.
     */
    public final ArrayList<JunkGroup> results = new ArrayList<>();

    /**
     * Only performs the parameter check; the callback used for forwarding is the one given to
     * startScan.
     */
    @Override public void setCallback(CleanCallback cb) { Intrinsics.checkNotNullParameter(this, "this"); }
    /**
     * Delegates to checkCallbackArgs; the list is not read here.
     */
    @Override public void mergeResults(ArrayList<JunkNode> list, CleanListener listener) { ScanHelperKt.checkCallbackArgs(this, listener); }
    @Override public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One shared flag answers for every type, so any scanType gives the same answer.
        return scanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback cb) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All run state is reset before any scanner starts. Without clearing scannedTypes, results
        // from this run would be dropped as duplicates of the previous run.
        this.callback = cb;
        this.scanning = true;
        this.finishing = false;
        this.finished = false;
        results.clear();
        scannedTypes.clear();
        this.startTime = SystemClock.elapsedRealtime();
        for (Map.Entry<ScanType, ScanCallback> e : scanners.entrySet()) {
            ScanCallback value = e.getValue();
            ScanType key = e.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            // Each primary scanner receives its own type key and the shared listener, not the
            // caller's callback.
            value.startScan(key, listener);
        }
    }
}
