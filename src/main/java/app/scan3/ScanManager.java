/*
 * Runs one media scan through a scanner taken from ServiceLocator2, turns each typed result into a
 * JunkGroup tree and reports progress to a CleanCallback. startScan resets the shared counter and
 * result list, then hands an anonymous ScanCallbacks to the scanner. Its onScanning forwards each
 * found file, and its onResult builds one group per result, appends it to results and announces
 * it. When the count of results reads three, the whole list goes to the callback if that callback
 * is a ScanObserver, and ready drops back to false. The flag, counter and list are fields on this
 * instance, so each new startScan clears what the previous scan gathered.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache2.ScanEntry;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.junk.res.ResourceKeys;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;

public final class ScanManager implements ScanCallback{

    /**
     * Set true by startScan and back to false when the third result arrives; isScanning(ScanType)
     * reports this value.
     */
    public boolean ready;
    /**
     * Assigned false by each startScan and passed unchanged as the last argument of
     * ScanObserver.onResult.
     */
    public boolean isScanning;

    /**
     * Counts onResult calls for the current scan; startScan resets it to 0, and the scan counts as
     * finished when it reads 3.
     */
    public AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * Groups of the current scan in arrival order. The observer receives this same list instance,
     * so a later startScan that clears it also empties the list the observer holds.
     */
    public final java.util.ArrayList<JunkGroup> results = new java.util.ArrayList<>();

    /**
     * The listener is dropped; callbacks come only from the argument of startScan, which the
     * anonymous ScanCallbacks captures.
     */
    @Override
    public void setCallback(CleanCallback listener) {
        // Nothing to bind here.
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // Returns ready whatever scanType is passed, since this manager tracks a single scan at a
        // time.
        return ready;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        ScanCallbacks scanCallbacks;
        // callback may be null; both overrides check it before each call.
        scanCallbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int kind, String scanPath, long fileSize, Bundle params) {
                if (callback != null) {
                    callback.onFileFound(scanType, scanPath, fileSize, params);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalType, TypedScanResult result, Bundle params) {
                // Counted before anything else, so even a null result, which fails the
                // requireNonNull further down, still advances the count.
                finishedCount.incrementAndGet();

                JunkGroup group = new JunkGroup();
                group.setKind(101);

                // A null result leaves entries null and all three flags false, so no branch runs
                // and items stays empty.
                java.util.List<ScanEntry> entries = result == null ? null : result.items;
                boolean isSystem3 = result == null ? false : (result.kind == 133);
                boolean isSystem4 = result == null ? false : (result.kind == 135);
                boolean isSystem5 = result == null ? false : (result.kind == 134);

                long totalSize = 0L;
                java.util.ArrayList<JunkNode> items = new java.util.ArrayList<>();

                // For kinds 133 and 135 the walk is identical: top-level entries act only as
                // containers, each of their children becomes a node, and each grandchild becomes a
                // child node under it; deeper levels are dropped. For example, one entry with two
                // children holding three each yields 2 items with 3 children apiece.
                if (isSystem3) {
                    java.util.Iterator<ScanEntry> iter = entries == null ? null : entries.iterator();
                    while (iter != null && iter.hasNext()) {
                        ScanEntry child = iter.next();
                        java.util.List<ScanEntry> nested = child.children;
                        if (nested == null) continue;

                        java.util.Iterator<ScanEntry> nestedIter = nested.iterator();
                        while (nestedIter.hasNext()) {
                            ScanEntry sub = nestedIter.next();
                            JunkNode node = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, sub, null, 2, null);
                            if (node != null) {
                                node.setChildren(new java.util.ArrayList<>());
                                java.util.List<ScanEntry> deep = sub.children;
                                if (deep != null) {
                                    java.util.Iterator<ScanEntry> deepIter = deep.iterator();
                                    while (deepIter.hasNext()) {
                                        ScanEntry deepEntry = deepIter.next();
                                        JunkNode deepNode = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, deepEntry, null, 2, null);
                                        if (deepNode != null) {
                                            java.util.ArrayList<JunkNode> deepChildren = node.getChildren();
                                            if (deepChildren == null) continue;
                                            deepChildren.add(deepNode);
                                        }
                                    }
                                }
                                // Only the second-level node's getSize is added; the child nodes
                                // attached above add nothing to totalSize themselves.
                                totalSize += node.getSize();
                                items.add(node);
                            }
                        }
                    }
                } else if (isSystem4) {
                    java.util.Iterator<ScanEntry> iter = entries == null ? null : entries.iterator();
                    while (iter != null && iter.hasNext()) {
                        ScanEntry child = iter.next();
                        java.util.List<ScanEntry> nested = child.children;
                        if (nested == null) continue;

                        java.util.Iterator<ScanEntry> nestedIter = nested.iterator();
                        while (nestedIter.hasNext()) {
                            ScanEntry sub = nestedIter.next();
                            JunkNode node = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, sub, null, 2, null);
                            if (node != null) {
                                node.setChildren(new java.util.ArrayList<>());
                                java.util.List<ScanEntry> deep = sub.children;
                                if (deep != null) {
                                    java.util.Iterator<ScanEntry> deepIter = deep.iterator();
                                    while (deepIter.hasNext()) {
                                        ScanEntry deepEntry = deepIter.next();
                                        JunkNode deepNode = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, deepEntry, null, 2, null);
                                        if (deepNode != null) {
                                            java.util.ArrayList<JunkNode> deepChildren = node.getChildren();
                                            if (deepChildren == null) continue;
                                            deepChildren.add(deepNode);
                                        }
                                    }
                                }
                                totalSize += node.getSize();
                                items.add(node);
                            }
                        }
                    }
                } else if (isSystem5) {
                    java.util.Iterator<ScanEntry> iter = entries == null ? null : entries.iterator();
                    while (iter != null && iter.hasNext()) {
                        ScanEntry child = iter.next();
                        // For kind 134 only top-level entries of type 34 are opened; every other
                        // entry is skipped together with its subtree.
                        if (child.type == 34) {
                            java.util.List<ScanEntry> nested = child.children;
                            if (nested == null) continue;

                            java.util.Iterator<ScanEntry> nestedIter = nested.iterator();
                            while (nestedIter.hasNext()) {
                                ScanEntry sub = nestedIter.next();
                                JunkNode node = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, sub, null, 2, null);
                                if (node != null) {
                                    node.setChildren(new java.util.ArrayList<>());
                                    java.util.List<ScanEntry> deep = sub.children;
                                    if (deep != null) {
                                        java.util.Iterator<ScanEntry> deepIter = deep.iterator();
                                        while (deepIter.hasNext()) {
                                            ScanEntry deepEntry = deepIter.next();
                                            JunkNode deepNode = JunkNode.Builder.fromScanEntry(JunkNode.TYPE_NODE, deepEntry, null, 2, null);
                                            if (deepNode != null) {
                                                java.util.ArrayList<JunkNode> deepChildren2 = node.getChildren();
                                                // Unlike the other two branches, which skip with
                                                // continue, this branch throws NullPointerException
                                                // if the node has no child list.
                                                Objects.requireNonNull(deepChildren2);
                                                deepChildren2.add(deepNode);
                                            }
                                        }
                                    }
                                    totalSize += node.getSize();
                                    items.add(node);
                                }
                            }
                        }
                    }
                }

                // The TYPE_NODE builder that created the nodes also maps the result kind to a sort
                // index.
                JunkNode.Builder nodeBuilder = JunkNode.TYPE_NODE;
                // A null result gets past the null checks above and fails here, after the count
                // has already gone up.
                Objects.requireNonNull(result);
                group.setSortOrder(nodeBuilder.getTypeIndex(result.kind));

                // Key and title are derived from the sort index rather than the raw kind, so kinds
                // that map to the same index share a title.
                int groupKind = group.getSortOrder();

                // The title key comes from the album type (1035 folder, 1036 similar, 1037 dim).
                // The key is the album's category (titleCategory), which its row passes to
                // PhotoCleanActivity; the title takes it too.
                group.setKey(ResourceKeys.INSTANCE.resolve(groupKind));

                String title = group.getKey();
                Objects.requireNonNull(title);
                group.setTitle(title);

                // Selected size equals total size, so each group starts fully selected; for any
                // kind other than the three handled above both sizes are 0.
                group.setSelectedSize(totalSize);
                group.setTotalSize(totalSize);
                group.setItems(items);

                // Appended before onGroupFound, so a listener that reads the public results list
                // already sees this group.
                results.add(group);

                if (callback != null) {
                    callback.onGroupFound(scanType, group.getKind(), group);
                }

                // Only a result that reads the count at exactly 3 finishes the scan; a fourth
                // result would still add a group and fire onGroupFound, but would not deliver the
                // list again.
                if (finishedCount.get() == 3) {
                    CleanCallback event = callback;

                    // A plain CleanCallback receives only the per-group notices; the full list is
                    // delivered only to a ScanObserver.
                    if (event instanceof ScanObserver) {
                        ScanObserver obs = (event instanceof ScanObserver) ? (ScanObserver) event :
                                null;
                        if (obs != null) {
                            obs.onResult(scanType, results, isScanning);
                        }
                    }
                    // ready is cleared even when the callback is not an observer or is null.
                    ready = false;
                }
            }
        };

        // State is reset before scanner.scan is called, so the first onResult of this scan counts
        // from zero and adds to an empty list.
        isScanning = false;
        ready = true;
        SystemClock.elapsedRealtime();
        finishedCount.set(0);
        results.clear();
        // The cast throws ClassCastException if the located value is not a MediaScanner.
        MediaScanner scanner = (MediaScanner) ServiceLocator2.imageScanner.getValue();
        scanner.scan(scanType, scanCallbacks);
    }

    @Override
    public void mergeResults(java.util.ArrayList<JunkNode> nodes, CleanListener listener) {
        // The nodes argument is not used; only this manager and the listener are passed on.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
