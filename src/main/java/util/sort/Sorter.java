package util.sort;

import java.util.ArrayList;
import java.util.Collections;

import app.clean.junk.model.JunkGroup;

/**
 * Orders junk groups by their sort order (the group ids 1000~1038), smallest first.
 */
public final class Sorter {

    public static final class SortHelper {
        /**
         * Sorts the list in place; a null list is left alone. The sort is stable, so groups with
         * the same sort order keep their order.
         */
        public final void sort(ArrayList<JunkGroup> groups) {
            if (groups == null) {
                return;
            }
            Collections.sort(groups, (a, b) -> Integer.compare(a.getSortOrder(), b.getSortOrder()));
        }

        public SortHelper() {
        }
    }

    public static final SortHelper Companion = new SortHelper();

    private Sorter() {
    }
}
