/*
 * Pairs a starting price with the interval it applies to, and prints as "Start".
 */
package app.payment

import ru.rustore.sdk.pay.model.Price

internal data class StartPriceInterval(
    val price: Price,
    val interval: CountItem
) : Tariff {
    override fun toString() = "Start(price=$price, interval=$interval)"
}
