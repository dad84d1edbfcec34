/*
 * Adapts Analytics2 to ListEntry elements by routing each operation to a matching ElementSource,
 * IntTable, IntMap or cursor call. Given a parent cursor, it binds to that parent's node00 node
 * and the cursor for it.
 */
package app.cache.tree.index.core.cursor.core;

import app.cache.tree.core.core.BaseCursor;
import app.cache.tree.core.core.CacheState;
import app.cache.tree.core.core.ListEntry;
import app.cache.tree.core.core.source.ElementSource;
import app.cache.tree.index.core.index.ApplicationLifecycleListener;
import app.cache.tree.index.core.tree.IntMap;
import app.cache.tree.index.core.tree.IntTable;

public class ListCursor extends Analytics2<ListEntry> {

	public BaseCursor.Cursor2 cursor = null;
	public CacheState.Node node = null;

	public ListCursor( ApplicationLifecycleListener app, BaseCursor cursor, BaseCursor parent, IntMap map) {
		super( app, cursor, map);
		// take the parent's counter node and the cursor bound to it
		if( parent != null)
			this.cursor = parent.getCursor( node = parent.getCache().node00);
	}

	@Override
	public ListEntry create(ElementSource source) {
		return source.build();
	}

	@Override
	public int size(ListEntry element) {
		// count this query on the parent's shared node; node and cursor stay null without a
		// parent, so size needs one at construction
		node.count++;
		return cursor.sizeOf( element);
	}

	@Override
	public ListEntry get(IntTable map, ListEntry element) {
		return map.indexOf( element);
	}

	@Override
	public void set(IntMap map, int pos, int val) {
		map.setValue( val);
	}

	@Override
	public void move(IntMap map, int pos, int val, int count, int dst) {
		// equal source and destination would be a no-op, so the map is left untouched
		if (val != dst)
			map.shift( val, dst);
	}

	@Override
	public CacheState.Node nodeOf(BaseCursor cursor) {
		// reads node00 from the given cursor's cache, which need not be the parent bound in the
		// constructor
		return cursor.getCache().node00;
	}

}
