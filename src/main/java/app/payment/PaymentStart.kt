package app.payment

/**
 * A subscription tariff that pairs a price string with a duration unit, and is compared, hashed
 * and printed by both fields.
 */
public class PaymentStart(
    public val price: String,
    public val interval: DurationUnit
) : SubscriptionTariff {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStart) return false

        if (price != other.price) return false
        if (interval != other.interval) return false

        return true
    }

    override fun hashCode(): Int {
        // Computes 31 times the price hash plus the interval hash, using the same fields as
        // equals.
        var result = price.hashCode()
        result = 31 * result + interval.hashCode()
        return result
    }

    override fun toString(): String {
        return "Start(price=$price, interval=$interval)"
    }
}
