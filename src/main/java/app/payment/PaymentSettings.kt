package app.payment

/**
 * An immutable PaymentSession with value equality over its base URL, pay token, sandbox flag and
 * white-label flag.
 */
public class PaymentSettings(
    public override val paymentBaseUrl: String,
    public override val payToken: String,
    public override val isSandboxEnabled: Boolean,
    public override val isWhiteLabelEnabled: Boolean
) : PaymentSession {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSettings) return false

        if (paymentBaseUrl != other.paymentBaseUrl) return false
        if (payToken != other.payToken) return false
        if (isSandboxEnabled != other.isSandboxEnabled) return false
        if (isWhiteLabelEnabled != other.isWhiteLabelEnabled) return false

        return true
    }

    /**
     * Hashes the same four fields in the same order as equals, each step multiplying by 31, so
     * equal settings always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = paymentBaseUrl.hashCode()
        result = 31 * result + payToken.hashCode()
        result = 31 * result + isSandboxEnabled.hashCode()
        result = 31 * result + isWhiteLabelEnabled.hashCode()
        return result
    }

    /**
     * Labels the value "Anonymous" instead of using the class name, and drops the "is" prefix from
     * both boolean keys.
     */
    override fun toString(): String {
        return "Anonymous(" +
                "paymentBaseUrl=$paymentBaseUrl, " +
                "payToken=$payToken, " +
                "sandboxEnabled=$isSandboxEnabled, " +
                "whiteLabelEnabled=$isWhiteLabelEnabled)"
    }
}
