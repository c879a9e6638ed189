/*
 * Immutable WithdrawState value carrying a total count, a withdraw count and an accumulated
 * amount. equals compares all three ints, hashCode folds them in field order and toString prints
 * them in data-class form, so instances with equal fields compare equal in sets, maps and state
 * checks.
 */
package app.payment;

import common.Checks;
import hashing.HashUtilsKt;

public final class WithdrawEnabled implements WithdrawState {
    public final int totalCount;
    public final int withdrawCount;
    public final int accumulateAmount;

    public WithdrawEnabled(int totalCount, int withdrawCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.withdrawCount = withdrawCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public boolean equals(Object other) {
        // For example, WithdrawEnabled(4, 1, 300) equals another WithdrawEnabled(4, 1, 300) but
        // not WithdrawEnabled(4, 0, 300), which fails at the withdraw count.
        if (this == other) return true;
        if (!(other instanceof WithdrawEnabled)) return false;
        WithdrawEnabled that = (WithdrawEnabled) other;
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
        sb.append("WithdrawEnabled(totalCount=").append(totalCount);
        sb.append(", withdrawCount=").append(withdrawCount);
        sb.append(", accumulateAmount=");
        return Checks.appendEnd(sb, accumulateAmount, ')');
    }
}
