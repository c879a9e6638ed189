package app.payment

/**
 * Обычный тариф.
 */
data class Standard(
    val price: String,
    val interval: DurationUnit,
) : SubscriptionTariff
