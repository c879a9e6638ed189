/*
 * Serializable record of an item's icon, description, amount label, original price and total
 * price, which the subscription update screen reads.
 */
package app.payment

import java.io.Serializable
import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Description
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Url

data class ApplicationInfo(
    val icon: Url,
    val description: Description,
    val amountLabel: AmountLabel,
    val originalPrice: Price,
    val totalPrice: Price
) : Serializable
