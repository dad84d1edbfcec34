/*
 * Adapts Analytics2 to ContextEntry elements by routing each operation to a matching
 * ElementSource, IntTable, IntMap or cursor call. Given a parent cursor, it binds to that parent's
 * node01 node and the cursor for it.
 */
package app.cache.tree.index.core.cursor.core;

import app.cache.tree.core.core.BaseCursor;
import app.cache.tree.core.core.CacheState;
import app.cache.tree.core.core.ContextEntry;
import app.cache.tree.core.core.source.ElementSource;
import app.cache.tree.index.core.index.ApplicationLifecycleListener;
import app.cache.tree.index.core.tree.IntMap;
import app.cache.tree.index.core.tree.IntTable;

public class AppContext extends Analytics2<ContextEntry> {

	public BaseCursor.Cursor2 cursor = null;
	public CacheState.Node node = null;

	public AppContext( ApplicationLifecycleListener app, BaseCursor cursor, BaseCursor parent, IntMap map) {
		super( app, cursor, map);
		// take the parent's counter node and the cursor bound to it
		if( parent != null)
			this.cursor = parent.getCursor( node = parent.getCache().node01);
	}

	@Override
	public ContextEntry create(ElementSource source) {
		return source.createElement();
	}

	@Override
	public int size(ContextEntry element) {
		// count this query on the parent's shared node; node and cursor stay null without a
		// parent, so size needs one at construction
		node.count++;
		return cursor.countOf( element);
	}

	@Override
	public ContextEntry get(IntTable map, ContextEntry element) {
		return map.find( element);
	}

	@Override
	public void set(IntMap map, int pos, int val) {
		map.writeValue( val);
	}

	@Override
	public void move(IntMap map, int pos, int val, int count, int dst) {
		// equal source and destination would be a no-op, so the map is left untouched
		if (val != dst)
			map.relocate( val, dst);
	}

	@Override
	public CacheState.Node nodeOf(BaseCursor cursor) {
		// reads node01 from the given cursor's cache, which need not be the parent bound in the
		// constructor
		return cursor.getCache().node01;
	}

}
