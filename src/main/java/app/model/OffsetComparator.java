/*
 * Orders TextEntity objects by ascending offset, comparing through boxed Integers; any other
 * argument type fails with ClassCastException.
 */
package app.model;

import dev.messenger.core.TextEntity;

import java.util.Comparator;

public final class OffsetComparator
        implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        TextEntity left = (TextEntity) a;
        TextEntity right = (TextEntity) b;
        return Integer.valueOf(left.getOffset()).compareTo(((TextEntity) right).getOffset());
    }
}
