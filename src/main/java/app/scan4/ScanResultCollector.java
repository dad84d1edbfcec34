/*
 * Turns one typed scan result into a clean session. Node lookup and the selection update run under
 * LockHolder.lock, so they don't interleave with other code holding that lock. The category comes
 * from the result type, and the sizes come from the node.
 */
package app.scan4;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.cache2.TypedScanResult;
import app.cleaner.scan.LockHolder;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkNode;

public final class ScanResultCollector implements ScanCollector {
    @Override
    public CleanSession create(TypedScanResult typedScanResult) {
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        int cleaType = JunkNode.builder.typeToId(typedScanResult.type);
        LockHolder locker = LockHolder.instance;
        CleanSession session;
        synchronized (LockHolder.lock) {
            JunkNode.Builder builder = JunkNode.builder;
            Intrinsics.checkNotNull(typedScanResult.entry);
            JunkNode node = builder.getOrCreate(typedScanResult.entry, null);
            session = new CleanSession();
            session.setCategory(cleaType);
            // A null node leaves the session with only its category set and no nodes.
            if (node != null) {
                // The node is marked selected only when its selected size equals its total size.
                node.setSelected(node.getSelectedSize() == node.getTotalSize());
                session.setSelectedSize(session.getSelectedSize() + node.getSelectedSize());
                session.setTotalSize(session.getTotalSize() + node.getTotalSize());
                // For type 109 with children, the children replace the node in the session, so
                // children x and y add x and y, while the node's own sizes are still counted.
                if (typedScanResult.type != 109 || node.getChildren() == null) {
                    session.getNodes().add(node);
                } else {
                    ArrayList nodes = session.getNodes();
                    ArrayList aChildren = node.getChildren();
                    Intrinsics.checkNotNull(aChildren);
                    nodes.addAll(aChildren);
                }
            }
        }
        return session;
    }
}
