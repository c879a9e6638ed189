/*
 * Describes one payment method row for the UI with its selection and white-label flags, and
 * compares rows by value across all three fields.
 */
package app.payment

public class UiPaymentMethodItem(
    val paymentMethod: PaymentMethod,
    val selected: Boolean,
    val whiteLabelEnabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiPaymentMethodItem) return false
        if (paymentMethod != other.paymentMethod) return false
        if (selected != other.selected) return false
        if (whiteLabelEnabled != other.whiteLabelEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // Equality depends on PaymentMethod's own equals and hashCode. The hash starts from
        // paymentMethod's hash and folds in selected, then whiteLabelEnabled, with multiplier 31,
        // so two rows that differ only in selection are unequal.
        var result = paymentMethod.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + whiteLabelEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiPaymentMethodItem(" +
            "paymentMethod=$paymentMethod, " +
            "selected=$selected, " +
            "whiteLabelEnabled=$whiteLabelEnabled" +
            ")"
    }
}
