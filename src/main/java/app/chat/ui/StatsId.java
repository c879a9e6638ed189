/*
 * Defines a navigation destination at depth 4 that carries a numeric id. Equality and hash code
 * depend only on that id. toString builds the Stats(id=...) text through ProductTypeMapper.concat.
 */
package app.chat.ui;

public final class StatsId implements Destination {
    public final long id;

    public StatsId(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatsId)) {
            return false;
        }
        StatsId statsId = (StatsId) obj;
        return this.id == statsId.id;
    }

    @Override
    public final int getDepth() {
        return 4;
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals: equal ids always give equal Long.hashCode values.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return app.core.ProductTypeMapper.concat("Stats(id=", ")", this.id);
    }
}
