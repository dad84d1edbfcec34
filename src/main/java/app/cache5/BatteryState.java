/*
 * Turns each child of a RecordTable2 into a CacheEntry through CacheEntry.CREATOR, keeping child
 * order, and hands the whole list to ExperimentCenter in one call.
 */
package app.cache5;

import java.util.ArrayList;

public final class BatteryState {
    
    public static final void loadEntries(final RecordTable2 table) {
        final ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
        final int count = table.getChildCount();

        for (int i = 0; i < count; i++) {
            final CacheEntry.Creator companion = CacheEntry.CREATOR;
            entries.add(companion.fromTable(table.getChild(i)));
        }
        final ExperimentCenter center = ExperimentCenter.INSTANCE;
        center.updateExperiments(entries);
    }
}
