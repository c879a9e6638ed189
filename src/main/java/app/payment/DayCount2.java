/*
 * Immutable day count that implements CountItem; two instances are equal when their counts match,
 * and hashing uses the count alone.
 */
package app.payment;

import util.Checks;

public final class DayCount2 implements CountItem {
    public final int count;

    public DayCount2(int i10) {
        this.count = i10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayCount2)) {
            return false;
        }
        return this.count == ((DayCount2) obj).count;
    }

    public int getCount() {
        return this.count;
    }

    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    public String toString() {
        // Passes the Day(count= prefix, the count and a closing parenthesis to Checks.appendCount
        // to build the text.
        return Checks.appendCount(new StringBuilder("Day(count="), this.count, ')');
    }
}
