/*
 * A raw comparator that casts both arguments to JunkNode and puts larger sizes first.
 */
package app.cache2;

import java.util.Comparator;

import app.clean.junk.model.JunkNode;

/**
 * 根据 JunkNode 的 size 降序排列
 *
 */
public final class SizeDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        JunkNode first = (JunkNode) o1;
        JunkNode second = (JunkNode) o2;
        // A null on either side compares equal to anything; otherwise sizes 10 and 5 give -1,
        // which places 10 first.
        if (first != null && second != null) {
            return first.getSize() > second.getSize() ? -1 : (first.getSize() < second.getSize() ? 1 : 0);
        } else {
            return 0;
        }
    }
}
