/*
 * Immutable AccountStatus value carrying a total count, a withdraw count and an accumulated
 * amount. equals compares all three ints, hashCode folds them in field order and toString prints
 * them in data-class form, so instances with equal fields are interchangeable in sets, maps and
 * state comparisons.
 */
package app.payment;

import common.Checks;
import hashing.HashUtilsKt;

public final class Withdraw implements AccountStatus {
    public final int totalCount;
    public final int withdrawCount;
    public final int accumulateAmount;

    public Withdraw(int totalCount, int withdrawCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.withdrawCount = withdrawCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public boolean equals(Object other) {
        // For example, Withdraw(5, 2, 100) equals another Withdraw(5, 2, 100) but not Withdraw(5,
        // 2, 90), which fails on the amount.
        if (this == other) return true;
        if (!(other instanceof Withdraw)) return false;
        Withdraw that = (Withdraw) other;
        if (totalCount != that.totalCount) return false;
        if (withdrawCount != that.withdrawCount) return false;
        return accumulateAmount == that.accumulateAmount;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(totalCount) * 31;
        result = HashUtilsKt.combine(withdrawCount, result, 31);
        // The amount is added last without a further multiply, so its hash contributes unscaled.
        return Integer.hashCode(accumulateAmount) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Withdraw(totalCount=").append(totalCount);
        sb.append(", withdrawCount=").append(withdrawCount);
        sb.append(", accumulateAmount=");
        return Checks.appendEnd(sb, accumulateAmount, ')');
    }
}
