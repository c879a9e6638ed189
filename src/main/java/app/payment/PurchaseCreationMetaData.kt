/*
 * Holds the payment flow, sandbox flag and white-label flag for purchase creation, with value
 * equality over all three.
 */
package app.payment

public class PurchaseCreationMetaData(
    paymentFlow: String?,
    sandbox: Boolean,
    whiteLabel: Boolean,
) {
    public val paymentFlow: String? = paymentFlow
    public val sandbox: Boolean = sandbox
    public val whiteLabel: Boolean = whiteLabel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseCreationMetaData) return false
        if (sandbox != other.sandbox) return false
        if (whiteLabel != other.whiteLabel) return false
        if (paymentFlow != other.paymentFlow) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds sandbox, whiteLabel and paymentFlow in that order with multiplier 31. A
        // null paymentFlow adds 0, which keeps the hash consistent with equals, since equals
        // treats two null flows as equal.
        var result = sandbox.hashCode()
        result = 31 * result + whiteLabel.hashCode()
        result = 31 * result + (paymentFlow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseCreationMetaDataDto(" +
            "sandbox=$sandbox, " +
            "whiteLabel=$whiteLabel, " +
            "paymentFlow=$paymentFlow" +
            ")"
    }
}
