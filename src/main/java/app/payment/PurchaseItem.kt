/*
 * Describes one purchasable item through the RuStore Pay model values; sealed, so every
 * implementation lives in this package and module, and Serializable for Java serialization.
 */
package app.payment

import java.io.Serializable

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

sealed interface PurchaseItem : Serializable {
    val amountLabel: AmountLabel

    val icon: Url

    val price: Price

    val quantity: Quantity

    val title: Title

    val totalPrice: Price
}
