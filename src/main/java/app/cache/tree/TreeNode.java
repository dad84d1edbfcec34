/*
 * Handles ApplicationLifecycleListener values stored under the state's applicationTreeNode, using
 * the parent's node and a cursor opened on it. Unlike the other cursors here, its relink acts on
 * the target index and its move compares start indices rather than end indices.
 */
package app.cache.tree;

import app.core.store.api.model.ApplicationLifecycleListener;
import app.core.store.api.model.BaseCursor;
import app.core.store.api.model.CacheState;
import app.core.store.api.model.Snapshot;
import app.core.store.cache.engine.intmap.IntMap;
import app.core.store.cache.engine.intmap.IntMapEntry;
import app.core.store.cache.engine.owner.CacheOwner;

public class TreeNode extends TypedCursor<ApplicationLifecycleListener> {
    public CacheState.Node applicationNode = null;
    public BaseCursor.Cursor2 applicationCursor = null;

    /**
     * Node and cursor stay null without a parent, so insert needs an instance built with one.
     */
    public TreeNode(CacheOwner owner, BaseCursor cursor, BaseCursor parent, IntMap ids) {
        super(owner, cursor, ids);
        if (parent != null) {
            applicationNode = parent.state().applicationTreeNode;
            applicationCursor = parent.openCursor(applicationNode);
        }
    }

    @Override
    public CacheState.Node nodeOf(BaseCursor cursor) {
        return cursor.state().applicationTreeNode;
    }

    @Override
    public void relink(IntMap ids, int iFrom, int iTo) {
        // Only iTo is used; iFrom is ignored.
        ids.setAt(iTo);
    }

    @Override
    public void move(IntMap ids, int iFromEnd, int iFrom, int iToEnd, int iTo) {
        // Start indices decide here: iFrom 2 and iTo 5 trigger shiftEntry(2, 5) whatever the end
        // indices are.
        if (iFrom != iTo) {
            ids.shiftEntry(iFrom, iTo);
        }
    }

    @Override
    public ApplicationLifecycleListener replace(IntMapEntry entry, ApplicationLifecycleListener obj) {
        return entry.replaceValue(obj);
    }

    @Override
    public int insert(ApplicationLifecycleListener obj) {
        // modCount goes up before indexOfListener supplies the returned position.
        applicationNode.modCount++;
        return applicationCursor.indexOfListener(obj);
    }

    @Override
    public ApplicationLifecycleListener fetch(Snapshot.Holder holder) {
        return holder.getListener();
    }
}
