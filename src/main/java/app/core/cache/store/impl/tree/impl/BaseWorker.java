/*
 * Adapts the generic Worker to CacheEntry values: each operation delegates to the entry-specific
 * methods of IntMap, Lookup, CacheFactory.Builder and the cursor, and uses the node03 slot of a
 * cursor's state as its node.
 */
package app.core.cache.store.impl.tree.impl;

import app.core.cache.impl.impl.BaseCursor;
import app.core.cache.impl.impl.CacheEntry;
import app.core.cache.impl.impl.CacheFactory;
import app.core.cache.impl.impl.CacheState;
import app.core.cache.store.impl.cache.IntMap;
import app.core.cache.store.impl.cache.Lookup;
import app.core.cache.store.impl.store.Lifecycle;

public class BaseWorker extends Worker<CacheEntry> {

    public BaseCursor.Cursor2 cursor;
    public CacheState.Node node = null;

    public BaseWorker(Lifecycle lifecycle, BaseCursor parent, BaseCursor key, IntMap value) {
        super(lifecycle, parent, value);
        // Without a key cursor, cursor and node stay null.
        this.cursor = key==null ? null : key.lookup(node = key.state().node03);
    }

    /**
     * Counts each visit on the node chosen in the constructor before handing the entry to the
     * cursor, so the worker must be built with a key cursor.
     */
    @Override
    public int visit(CacheEntry key) {
        node.count++;
        return cursor.visitEntry(key);
    }
    @Override public void set(IntMap v, int hash, int i) {v.setEntry(i);}
    @Override public CacheEntry find(Lookup lifecycle, CacheEntry key) {
        return lifecycle.findEntry(key);
    }
    /**
     * Only src and vst matter here; when they are equal, e.g. both 2, nothing is swapped.
     */
    @Override public void swap(IntMap v, int index, int src, int dst, int vst) {
        if (src != vst)
            v.swapEntries(src, vst);
    }
    @Override public CacheState.Node nodeOf(BaseCursor c) {return c.state().node03;}
    @Override public CacheEntry create(CacheFactory.Builder key) {return key.createEntry();}
}
