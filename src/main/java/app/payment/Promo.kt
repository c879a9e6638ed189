package app.payment

import ru.rustore.sdk.pay.model.Price

/**
 * Акционный тариф.
 */
data class Promo(
    val price: Price,
    val interval: CountItem,
) : Tariff
