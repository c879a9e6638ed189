/*
 * Immutable year count that implements CountItem; two instances are equal when their counts match,
 * and hashing uses the count alone.
 */
package app.payment;

import util.Checks;

public final class YearCount implements CountItem {
    public final int count;

    public YearCount(int i10) {
        this.count = i10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearCount)) {
            return false;
        }
        return this.count == ((YearCount) obj).count;
    }

    public int getCount() {
        return this.count;
    }

    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    public String toString() {
        // Passes the Year(count= prefix, the count and a closing parenthesis to Checks.appendCount
        // to build the text.
        return Checks.appendCount(new StringBuilder("Year(count="), this.count, ')');
    }
}
