/*
 * Holds a purchase with its optional URL and user, plus a white-label flag.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

data class Product(
    val url: Url?,
    val purchase: ProductPurchase,
    val user: User?,
    val whiteLabelEnabled: Boolean
) : ProductBase
