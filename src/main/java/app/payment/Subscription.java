/*
 * Withdraw option carrying only an accumulate amount; equality, hash and text all depend on that
 * single int.
 */
package app.payment;

import app.common.Checks;

public final class Subscription implements WithdrawOption {
    public final int accumulateAmount;

    public Subscription(int i) {
        this.accumulateAmount = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        // Equal only to another Subscription with the same amount, never to a different option
        // type with an equal amount.
        return this.accumulateAmount == ((Subscription) obj).accumulateAmount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.accumulateAmount);
    }

    public final String toString() {
        return Checks.appendIntAndClose(new StringBuilder("Subscription(accumulateAmount="), this.accumulateAmount, ')');
    }
}
