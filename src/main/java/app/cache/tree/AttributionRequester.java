/*
 * Adapts the typed cursor to the requester column of a cache state. It takes the parent's
 * requester node and opens a cursor on it, then answers the base class's hooks for relinking,
 * moving, replacing, inserting and reading DocumentCategory values from snapshot holders.
 */
package app.cache.tree;

import app.core.store.api.model.BaseCursor;
import app.core.store.api.model.CacheState;
import app.core.store.api.model.DocumentCategory;
import app.core.store.api.model.Snapshot;
import app.core.store.cache.engine.intmap.IntMap;
import app.core.store.cache.engine.intmap.IntMapEntry;
import app.core.store.cache.engine.owner.CacheOwner;

public class AttributionRequester extends TypedCursor<DocumentCategory> {
    public CacheState.Node requesterNode = null;
    public BaseCursor.Cursor2 requesterCursor = null;

    /**
     * The node and cursor come from the parent only when one is given; with a null parent both
     * stay null, so insert needs an instance built with a parent.
     */
    public AttributionRequester(CacheOwner owner, BaseCursor cursor, BaseCursor parent, IntMap ids) {
        super(owner, cursor, ids);
        if (parent != null) {
            requesterNode = parent.state().requesterNode;
            requesterCursor = parent.openCursor(requesterNode);
        }
    }

    @Override
    public CacheState.Node nodeOf(BaseCursor cursor) {
        return cursor.state().requesterNode;
    }

    @Override
    public void relink(IntMap ids, int iFrom, int iTo) {
        // Only the source index is removed; iTo plays no part here.
        ids.removeAt(iFrom);
    }

    @Override
    public void move(IntMap ids, int iFromEnd, int iFrom, int iToEnd, int iTo) {
        // Equal end indices mean nothing moves, so the swap is skipped; iFrom and iTo are not
        // consulted.
        if (iFromEnd != iToEnd) {
            ids.swap(iFromEnd, iToEnd);
        }
    }

    @Override
    public DocumentCategory replace(IntMapEntry entry, DocumentCategory obj) {
        return entry.setValue(obj);
    }

    @Override
    public int insert(DocumentCategory obj) {
        // modCount is bumped on every insert, before the position is read from indexOf.
        requesterNode.modCount++;
        return requesterCursor.indexOf(obj);
    }

    @Override
    public DocumentCategory fetch(Snapshot.Holder holder) {
        return holder.getCategory();
    }
}
