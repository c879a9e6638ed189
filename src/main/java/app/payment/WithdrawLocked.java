/*
 * Immutable AccountStatus value carrying a total count, a withdraw count, an accumulated amount
 * and a LockReason. equals compares the three ints and then the reason by identity, and hashCode
 * folds the fields in the same order.
 */
package app.payment;

import hashing.HashUtilsKt;

public final class WithdrawLocked implements AccountStatus {
    public final int totalCount;
    public final int withdrawCount;
    public final int accumulateAmount;
    public final LockReason lockReason;

    public WithdrawLocked(int totalCount, int withdrawCount, int accumulateAmount, LockReason lockReason) {
        this.totalCount = totalCount;
        this.withdrawCount = withdrawCount;
        this.accumulateAmount = accumulateAmount;
        this.lockReason = lockReason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithdrawLocked)) return false;
        WithdrawLocked that = (WithdrawLocked) other;
        if (totalCount != that.totalCount) return false;
        if (withdrawCount != that.withdrawCount) return false;
        if (accumulateAmount != that.accumulateAmount) return false;
        // lockReason is compared with ==, so equal reasons must be the same object, such as the
        // same enum constant.
        return lockReason == that.lockReason;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(totalCount) * 31;
        result = HashUtilsKt.combine(withdrawCount, result, 31);
        result = HashUtilsKt.combine(accumulateAmount, result, 31);
        // lockReason must be non-null here because its hashCode is called directly; a null reason
        // makes hashing throw NullPointerException.
        return result + lockReason.hashCode();
    }

    @Override
    public String toString() {
        return "WithdrawLocked(totalCount=" + totalCount +
                ", withdrawCount=" + withdrawCount +
                ", accumulateAmount=" + accumulateAmount +
                ", lockReason=" + lockReason + ")";
    }
}
