/*
 * A Destination identified only by its tab index, with equality and hash code based on that index.
 */
package app.chat.ui;

public final class TabKey implements Destination {
    public final int index;

    public TabKey(int i) {
        this.index = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabKey)) {
            return false;
        }
        return this.index == ((TabKey) other).index;
    }

    /**
     * Every tab reports depth 0, whatever its index.
     */
    public final int getDepth() {
        return 0;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return v.p_2.c(this.index, "Tab(index=", ")");
    }
}
