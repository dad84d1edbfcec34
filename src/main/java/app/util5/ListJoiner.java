/*
 * Joins a collection's elements with commas, using each element's String.valueOf form and
 * optionally wrapping each in single quotes. Null or empty input gives null, not an empty string;
 * for example, [a, b] with quotes gives 'a','b'.
 */
package app.util5;

import java.util.Collection;
import java.util.Iterator;

public final class ListJoiner {

    public static final String join(Collection<?> collection, boolean useQuotes) {

        if (collection == null || collection.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        Iterator invoker = collection.iterator();
        int i = 0;
        while (invoker.hasNext()) {
            int i2 = i + 1;
            Object next = invoker.next();
            if (i != 0) {
                sb.append(",");
            }
            if(useQuotes)
            sb.append("'");
            sb.append(next);
            if(useQuotes)
            sb.append("'");
            i = i2;
        }

        return sb.toString();
    }

}
