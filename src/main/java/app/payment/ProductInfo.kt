/*
 * Internal product record that fills in the ProductDetails properties and adds a purchase status.
 */
package app.payment

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/**
 * Six properties override ProductDetails; status is extra, so code that sees only ProductDetails
 * cannot read it.
 */
internal data class ProductInfo(
    override val icon: Url,
    override val title: Title,
    override val amountLabel: AmountLabel,
    val status: ProductPurchaseStatus,
    override val quantity: Quantity,
    override val originalPrice: Price,
    override val totalPrice: Price,
) : ProductDetails
