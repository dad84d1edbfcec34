/*
 * Serves CacheEntry values through two parallel columns, an entry node and an entry-index node,
 * each taken from the parent's state with its own opened cursor. Insert looks up the entry's
 * position in the entry column, records that position in the index column and marks both nodes as
 * modified. nodeOf reports only the entry node.
 */
package app.cache.tree;

import app.core.store.api.model.BaseCursor;
import app.core.store.api.model.CacheEntry;
import app.core.store.api.model.CacheState;
import app.core.store.api.model.Snapshot;
import app.core.store.cache.engine.intmap.IntMap;
import app.core.store.cache.engine.owner.CacheOwner;

public class TreeCursor extends TypedCursor<CacheEntry> {
    public CacheState.Node entryNode = null;
    public CacheState.Node entryIndexNode = null;
    public BaseCursor.Cursor2 entryCursor = null;
    public BaseCursor.Cursor2 entryIndexCursor = null;

    /**
     * With a null parent all four fields stay null, and insert then has nothing to write to.
     */
    public TreeCursor(CacheOwner owner, BaseCursor cursor, BaseCursor parent, IntMap ids) {
        super(owner, cursor, ids);
        if (parent != null) {
            entryNode = parent.state().entryNode;
            entryIndexNode = parent.state().entryIndexNode;
            entryCursor = parent.openCursor(entryNode);
            entryIndexCursor = parent.openCursor(entryIndexNode);
        }
    }

    @Override
    public CacheState.Node nodeOf(BaseCursor cursor) {
        return cursor.state().entryNode;
    }

    @Override
    public void relink(IntMap ids, int iFrom, int iTo) {
        // Selects the source index; iTo plays no part.
        ids.select(iFrom);
    }

    @Override
    public void move(IntMap ids, int iFromEnd, int iFrom, int iToEnd, int iTo) {
        // Moves happen only between differing end indices; with ends 4 and 4 nothing is called.
        if (iFromEnd != iToEnd) {
            ids.moveEntry(iFromEnd, iToEnd);
        }
    }

    @Override
    public int insert(CacheEntry obj) {
        int idx = entryCursor.indexOfEntry(obj);
        // the index column keeps the entry's position as well
        entryIndexCursor.add(idx);
        // Both counts rise on each insert, matching the two columns this cursor holds.
        entryNode.modCount++;
        entryIndexNode.modCount++;
        return idx;
    }

    @Override
    public CacheEntry fetch(Snapshot.Holder holder) {
        return holder.getEntry();
    }
}
