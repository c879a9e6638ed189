/*
 * Navigation destination keyed by a long income id that reports depth 4. Equality and hashing use
 * only the id, so two items with the same id are interchangeable as map or set keys.
 */
package app.chat.ui;

import app.core.ProductTypeMapper;

public final class IncomeItem implements Destination {
    public final long incomeId;
    public IncomeItem(long incomeId) { this.incomeId = incomeId; }
    @Override
    public int getDepth() { return 4; }
    @Override
    public String toString() {
        return ProductTypeMapper.wrap("Income(id=", ")", incomeId);
    }
    @Override
    public int hashCode() { return Long.hashCode(incomeId); }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IncomeItem)) return false;
        IncomeItem that = (IncomeItem) other;
        return incomeId == that.incomeId;
    }
}
