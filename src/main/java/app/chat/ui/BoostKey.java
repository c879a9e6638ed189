/*
 * A value-type navigation destination keyed by one long id: two keys are equal exactly when their
 * ids match, and hashCode uses the same id, so equal keys hash alike in maps and sets.
 */
package app.chat.ui;

import app.core.ProductTypeMapper;

public final class BoostKey implements Destination {
    public final long id;

    public BoostKey(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostKey)) {
            return false;
        }
        BoostKey boostKey = (BoostKey) obj;
        return this.id == boostKey.id;
    }

    @Override
    public final int getDepth() {
        // Every boost destination reports depth 4, whatever its id.
        return 4;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return ProductTypeMapper.concat("Boost(id=", ")", this.id);
    }
}
