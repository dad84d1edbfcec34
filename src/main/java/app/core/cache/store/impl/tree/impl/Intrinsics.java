/*
 * Adapts the generic Worker to CacheRecord values, routing every call to the record methods and
 * using the plain node of a cursor's state rather than node03.
 */
package app.core.cache.store.impl.tree.impl;

import app.core.cache.impl.impl.BaseCursor;
import app.core.cache.impl.impl.CacheFactory;
import app.core.cache.impl.impl.CacheRecord;
import app.core.cache.impl.impl.CacheState;
import app.core.cache.store.impl.cache.IntMap;
import app.core.cache.store.impl.cache.Lookup;
import app.core.cache.store.impl.store.Lifecycle;

public class Intrinsics extends Worker<CacheRecord> {
    public BaseCursor.Cursor2 cursor;
    public CacheState.Node node = null;

    public Intrinsics(Lifecycle lifecycle, BaseCursor parent, BaseCursor key, IntMap value) {
        super(lifecycle, parent, value);
        // Without a key cursor, cursor and node stay null.
        this.cursor = key==null ? null : key.lookup(node = key.state().node);
    }

    /**
     * Bumps the count on the constructor's node before delegating, so the worker must be built
     * with a key cursor.
     */
    @Override
    public int visit(CacheRecord key) {
        node.count++;
        return cursor.visitRecord(key);
    }
    @Override public void set(IntMap v, int i, int hash) {v.setRecord(i);}
    @Override public CacheRecord find(Lookup lifecycle, CacheRecord key) {return lifecycle.findRecord(key);}
    /**
     * Uses index and dst rather than src and vst; when they are equal, e.g. both 4, nothing is
     * swapped.
     */
    @Override public void swap(IntMap v, int index, int src, int dst, int vst) {
        if (index != dst) v.swapRecords(index, dst);
    }
    @Override public CacheState.Node nodeOf(BaseCursor c) {return c.state().node;}
    @Override public CacheRecord create(CacheFactory.Builder key) {return key.createRecord();}
}
