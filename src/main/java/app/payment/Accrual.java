/*
 * Immutable AccountStatus value carrying a total count, an available withdrawal count and an
 * accumulated amount. equals compares all three ints, hashCode folds them in field order and
 * toString prints them in data-class form, so instances with equal fields are interchangeable in
 * sets, maps and state comparisons.
 */
package app.payment;

import common.Checks;
import hashing.HashUtilsKt;

public final class Accrual implements AccountStatus {
    public final int totalCount;
    public final int availableWithdrawalCount;
    public final int accumulateAmount;

    public Accrual(int totalCount, int availableWithdrawalCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.availableWithdrawalCount = availableWithdrawalCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public boolean equals(Object other) {
        // For example, Accrual(3, 1, 500) equals another Accrual(3, 1, 500) but not Accrual(3, 2,
        // 500), which fails at the second check.
        if (this == other) return true;
        if (!(other instanceof Accrual)) return false;
        Accrual that = (Accrual) other;
        if (totalCount != that.totalCount) return false;
        if (availableWithdrawalCount != that.availableWithdrawalCount) return false;
        return accumulateAmount == that.accumulateAmount;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(totalCount) * 31;
        result = HashUtilsKt.combine(availableWithdrawalCount, result, 31);
        // The last field is added without a further multiply, so its hash contributes unscaled.
        return Integer.hashCode(accumulateAmount) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Accrual(totalCount=").append(totalCount);
        sb.append(", availableWithdrawalCount=").append(availableWithdrawalCount);
        sb.append(", accumulateAmount=");
        return Checks.appendEnd(sb, accumulateAmount, ')');
    }
}
