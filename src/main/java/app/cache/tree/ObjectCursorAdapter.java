/*
 * Adapts the cursor base to EventTracker values using the sliceSlot node of the program's state.
 * find counts each call on that node and then tracks the entry through the opened cursor. select
 * and move work on sink values by row index and projection.
 */
package app.cache.tree;

import app.core.data.cache.cache.BaseCursor;
import app.core.data.cache.cache.CacheFactory;
import app.core.data.cache.cache.EventTracker;
import app.core.data.cache.cache.Unit;
import app.core.data.index.cache.data.BatteryInfo;
import app.core.data.index.cache.data.Resolver;
import app.core.data.index.cache.index.ApplicationLifecycleListener;

// Cursor adapter for EventTracker values; selects and moves by projection.
public class ObjectCursorAdapter extends AbstractCursorAdapter<EventTracker> {
	public Unit.Node node = null;
	public BaseCursor.Cursor2 cursor = null;

	public ObjectCursorAdapter(ApplicationLifecycleListener idx, BaseCursor predecessor, BaseCursor program, BatteryInfo sink) {
		super(idx, predecessor, sink);
		// If program is null, node and cursor remain null and find would throw.
		if (program != null) {
			node = program.state().sliceSlot;
			cursor = program.openCursor(node);
		}
	}


	@Override
	public int find(EventTracker entry) {
		node.count++;
		return this.cursor.track(entry);
	}


	@Override
	public EventTracker load(Resolver predecessor, EventTracker predecessor1) {
		return predecessor.toTracker(predecessor1);
	}


	@Override
	public Unit.Node nodeOf(BaseCursor indexTemplate) {
		return indexTemplate.state().sliceSlot;
	}


	@Override
	public EventTracker create(CacheFactory.Node node) {
		return node.makeTracker();
	}


	@Override
	public void select(BatteryInfo sink, int columnMask, int rowIndex) {
		// The column mask is ignored; only the row index reaches the sink.
		sink.fillValue(rowIndex);
	}


	@Override
	public void move(BatteryInfo sink, int keySlot, int oldProjection, int newKeyslot, int newProjection) {
		// Key slots are ignored; projections 1 and 1 cause no swap, while 1 and 3 swap the two
		// values.
		if(oldProjection!=newProjection) sink.swapValues(oldProjection,newProjection);
	}

}
