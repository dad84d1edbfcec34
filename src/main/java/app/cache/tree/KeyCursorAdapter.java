/*
 * Adapts the cursor base to AttributionConfig values by binding to the lookupSlot node of the
 * program's state and opening a cursor on it. find bumps that node's count before each config
 * lookup, while load, create and nodeOf defer to the resolver, the factory node and the given
 * cursor.
 */
package app.cache.tree;

import app.core.data.cache.cache.AttributionConfig;
import app.core.data.cache.cache.BaseCursor;
import app.core.data.cache.cache.CacheFactory;
import app.core.data.cache.cache.Unit;
import app.core.data.index.cache.data.BatteryInfo;
import app.core.data.index.cache.data.Resolver;
import app.core.data.index.cache.index.ApplicationLifecycleListener;

// Cursor adapter for AttributionConfig values; keeps the inherited select and move.
public class KeyCursorAdapter extends AbstractCursorAdapter<AttributionConfig> {
	public Unit.Node node = null;
	public BaseCursor.Cursor2 cursor = null;

	public KeyCursorAdapter(ApplicationLifecycleListener idx, BaseCursor predecessor, BaseCursor program, BatteryInfo sink) {
		super(idx, predecessor, sink);
		// A null program leaves node and cursor null, so find must not be called on such an
		// adapter.
		if (program != null) {
			node = program.state().lookupSlot;
			cursor = program.openCursor(node);
		}
	}


	@Override
	public int find(AttributionConfig entry) {
		node.count++;
		return this.cursor.lookupConfig(entry);
	}


	@Override
	public AttributionConfig load(Resolver predecessor, AttributionConfig predecessor1) {
		return predecessor.toConfig(predecessor1);
	}


	@Override
	public Unit.Node nodeOf(BaseCursor indexTemplate) {
		return indexTemplate.state().lookupSlot;
	}


	@Override
	public AttributionConfig create(CacheFactory.Node node) {
		return node.buildConfig();
	}


}
