/*
 * Sorts a JunkNode tree only at its bottom level. The sorter descends through nodes that have
 * children and orders each list of leaves with the given comparator, leaving parent levels in
 * their existing order.
 */
package app.cache2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import app.clean.junk.model.JunkNode;
import kotlin.collections.CollectionsKt;

public final class ScanSorter {

    public static final RecursiveSorter RECURSIVE_SORTER = new RecursiveSorter();

    public static final class RecursiveSorter {

        public final void sort(ArrayList<JunkNode> nodeList, Comparator<JunkNode> comparator) {

            if (nodeList != null && !nodeList.isEmpty()) {

                // Whether a level is a parent level is judged by its first node alone; a null or
                // empty list is left untouched.
                Collection collection = nodeList.get(0).getChildren();

                if (collection != null && !collection.isEmpty()) {

                    Iterator iterator = nodeList.iterator();

                    while (iterator.hasNext()) {

                        JunkNode item = (JunkNode) iterator.next();

                        RECURSIVE_SORTER.sort(item.getChildren(), comparator);
                    }

                } else {

                    CollectionsKt.sortWith(nodeList, comparator);
                }
            }
        }
    }
}
