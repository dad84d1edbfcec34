/*
 * Abstract set of settings for DisplayGroupProcessor, which copies all four values once in its
 * constructor. Changes made to a config after that copy do not reach the processor.
 */
package app.clean.junk.model.group;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class DataWrapperConfig {
    /**
     * When true, the processor returns its input without sorting or grouping.
     */
    public boolean passThrough;
    /**
     * Lists the types kept as top-level groups and fixes their output order.
     */
    public ArrayList<Integer> firstLevelDisplayTypes = new ArrayList<>();
    /**
     * Maps a child group type to the parent type it is folded into.
     */
    public TreeMap<Integer, Integer> displayTypeMap = new TreeMap<>();
    public boolean sortEnabled = true;

    public final ArrayList<Integer> getFirstLevelDisplayTypes() {
        return firstLevelDisplayTypes;
    }

    public final TreeMap<Integer, Integer> getDisplayTypeMap() {
        return displayTypeMap;
    }

    public final boolean isSortEnabled() {
        return sortEnabled;
    }

    public final void setPassThrough(boolean passThrough) {
        this.passThrough = passThrough;
    }

    public final boolean isPassThrough() {
        return passThrough;
    }
}
