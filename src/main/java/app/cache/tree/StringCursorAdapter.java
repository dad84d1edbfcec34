/*
 * Adapts the cursor base to SqlInListBuilder values bound to the countSlot node of the program's
 * state. find increments that node's count and looks the list up through the opened cursor. Unlike
 * the projection-based adapters, select uses the column mask and move uses key slots.
 */
package app.cache.tree;

import app.core.data.cache.cache.BaseCursor;
import app.core.data.cache.cache.CacheFactory;
import app.core.data.cache.cache.SqlInListBuilder;
import app.core.data.cache.cache.Unit;
import app.core.data.index.cache.data.BatteryInfo;
import app.core.data.index.cache.data.Resolver;
import app.core.data.index.cache.index.ApplicationLifecycleListener;

// Cursor adapter for SqlInListBuilder values; selects and moves by key slot.
public class StringCursorAdapter extends AbstractCursorAdapter<SqlInListBuilder> {
	public Unit.Node node = null;
	public BaseCursor.Cursor2 cursor = null;

	public StringCursorAdapter(ApplicationLifecycleListener idx, BaseCursor predecessor, BaseCursor program, BatteryInfo sink) {
		super(idx, predecessor, sink);
		// With a null program the fields stay null, so find would throw.
		if (program != null) {
			node = program.state().countSlot;
			cursor = program.openCursor(node);
		}
	}


	@Override
	public int find(SqlInListBuilder entry) {
		node.count++;
		return this.cursor.lookupList(entry);
	}


	@Override
	public SqlInListBuilder load(Resolver predecessor, SqlInListBuilder predecessor1) {
		return predecessor.buildList(predecessor1);
	}


	@Override
	public Unit.Node nodeOf(BaseCursor indexTemplate) {
		return indexTemplate.state().countSlot;
	}


	@Override
	public SqlInListBuilder create(CacheFactory.Node node) {
		return node.makeBuilder();
	}


	@Override
	public void select(BatteryInfo sink, int columnMask, int rowIndex) {
		// Only the column mask is passed on; the row index is ignored.
		sink.fillList(columnMask);
	}


	@Override
	public void move(BatteryInfo sink, int keySlot, int oldProjection, int newKeyslot, int newProjection) {
		// Projections are ignored: slots 4 and 4 do nothing, while 4 and 7 swap the keys.
		if(keySlot!=newKeyslot) sink.swapKeys(keySlot,newKeyslot);
	}


}
