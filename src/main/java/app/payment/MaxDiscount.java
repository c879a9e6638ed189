/*
 * Withdraw option holding two flags and an accumulate amount. It is compared and hashed by all
 * three values.
 */
package app.payment;

import app.common.Checks;

public final class MaxDiscount implements WithdrawOption {
    public final int accumulateAmount;
    public final boolean highlightReason;
    public final boolean withdrawChecked;

    /**
     * The int comes first in the call but is assigned last. The first boolean becomes
     * withdrawChecked and the second becomes highlightReason.
     */
    public MaxDiscount(int i, boolean z, boolean z2) {
        this.withdrawChecked = z;
        this.highlightReason = z2;
        this.accumulateAmount = i;
    }

    /**
     * Equal only when both flags and the amount match. MinPrice or NoBonuses with the same values
     * are still unequal, because the type check fails.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MaxDiscount) {
                MaxDiscount maxDiscount = (MaxDiscount) obj;
                if (this.withdrawChecked == maxDiscount.withdrawChecked && this.highlightReason == maxDiscount.highlightReason && this.accumulateAmount == maxDiscount.accumulateAmount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Starts from the hash of withdrawChecked times 31, mixes in highlightReason through
     * ImageBinder.hashBoolean, then adds the hash of the amount.
     */
    public final int hashCode() {
        return Integer.hashCode(this.accumulateAmount) + ImageBinder.hashBoolean(Boolean.hashCode(this.withdrawChecked) * 31, this.highlightReason);
    }

    public final String toString() {
        return Checks.appendIntAndClose(new StringBuilder("MaxDiscount(withdrawChecked=").append(this.withdrawChecked).append(", highlightReason=").append(this.highlightReason).append(", accumulateAmount="), this.accumulateAmount, ')');
    }
}
