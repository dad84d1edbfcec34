/*
 * Adapts the generic cursor base to Entry values. The constructor takes the slot08 node from the
 * program's state and opens a cursor on it. find counts each lookup on that node before delegating
 * to the cursor. The other overrides hand conversion, creation and row work to the resolver, the
 * factory node and the sink.
 */
package app.cache.tree;

import app.core.data.cache.cache.BaseCursor;
import app.core.data.cache.cache.CacheFactory;
import app.core.data.cache.cache.Entry;
import app.core.data.cache.cache.Unit;
import app.core.data.index.cache.data.BatteryInfo;
import app.core.data.index.cache.data.Resolver;
import app.core.data.index.cache.index.ApplicationLifecycleListener;

// Cursor adapter for Entry values, bound to the state's slot08 node.
public class BlockCursorAdapter extends AbstractCursorAdapter<Entry> {
	public Unit.Node node = null;
	public BaseCursor.Cursor2 cursor = null;

	public BlockCursorAdapter(ApplicationLifecycleListener idx, BaseCursor predecessor, BaseCursor program, BatteryInfo sink) {
		super(idx, predecessor, sink);
		// Without a program both fields stay null, so find would fail with a NullPointerException.
		if (program != null) {
			node = program.state().slot08;
			cursor = program.openCursor(node);
		}
	}


	@Override
	public int find(Entry entry) {
		node.count++;
		return this.cursor.lookup(entry);
	}


	@Override
	public Entry load(Resolver predecessor, Entry predecessor1) {
		return predecessor.toEntry(predecessor1);
	}


	@Override
	public Unit.Node nodeOf(BaseCursor indexTemplate) {
		return indexTemplate.state().slot08;
	}


	@Override
	public Entry create(CacheFactory.Node node) {
		return node.buildEntry();
	}


	@Override
	public void select(BatteryInfo sink, int columnMask, int rowIndex) {
		sink.fillRow(rowIndex);
	}


	@Override
	public void move(BatteryInfo sink, int keySlot, int oldProjection, int newKeyslot, int newProjection) {
		// Equal projections leave the sink untouched, while 2 and 5 swap them.
		if(oldProjection!=newProjection) sink.swap(oldProjection,newProjection);
	}
}
