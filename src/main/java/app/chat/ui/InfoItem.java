/*
 * Navigation destination keyed by a long info id that reports depth 2. Equality and hashing
 * compare only the id, so equal ids make equal destinations.
 */
package app.chat.ui;

import app.core.ProductTypeMapper;

public final class InfoItem implements Destination {
    public final long infoId;
    public InfoItem(long infoId) { this.infoId = infoId; }
    @Override
    public int getDepth() { return 2; }
    @Override
    public String toString() {
        return ProductTypeMapper.wrap("Info(id=", ")", infoId);
    }
    @Override
    public int hashCode() { return Long.hashCode(infoId); }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoItem)) return false;
        InfoItem that = (InfoItem) other;
        return infoId == that.infoId;
    }
}
