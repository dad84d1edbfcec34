/*
 * Binds the typed cursor to the id column of a cache state. The parent's id node and a cursor
 * opened on it back insert, while the other hooks forward to IntMap, IntMapEntry or the snapshot
 * holder for Integer ids.
 */
package app.cache.tree;

import app.core.store.api.model.BaseCursor;
import app.core.store.api.model.CacheState;
import app.core.store.api.model.Snapshot;
import app.core.store.cache.engine.intmap.IntMap;
import app.core.store.cache.engine.intmap.IntMapEntry;
import app.core.store.cache.engine.owner.CacheOwner;

public class IntCursor extends TypedCursor<Integer> {
    public CacheState.Node idNode = null;
    public BaseCursor.Cursor2 idCursor = null;

    public IntCursor(CacheOwner owner, BaseCursor cursor, BaseCursor parent, IntMap ids) {
        super(owner, cursor, ids);
        if (parent != null) {
            idNode = parent.state().idNode;
            idCursor = parent.openCursor(idNode);
        }
    }

    @Override
    public CacheState.Node nodeOf(BaseCursor cursor) {
        return cursor.state().idNode;
    }

    @Override
    public void relink(IntMap ids, int iFrom, int iTo) {
        // Only the source index is erased; iTo is ignored.
        ids.erase(iFrom);
    }

    @Override
    public void move(IntMap ids, int iFromEnd, int iFrom, int iToEnd, int iTo) {
        // The shift runs only when the end indices differ.
        if (iFromEnd != iToEnd) {
            ids.shift(iFromEnd, iToEnd);
        }
    }

    @Override
    public int insert(Integer id) {
        // The size read before add is the slot the id lands in: with 3 ids present, the new id is
        // appended and 3 is returned.
        int i = idCursor.size();
        idCursor.add(id);
        idNode.modCount++;
        return i;
    }

    @Override
    public Integer replace(IntMapEntry entry, Integer id) {
        return entry.setId(id);
    }

    @Override
    public Integer fetch(Snapshot.Holder holder) {
        return holder.getId();
    }
}
