/*
 * Groups a purchase, its method list, optional active method, image URL and title into one event.
 */
package app.payment

import java.util.ArrayList

internal data class PurchaseContent(
    @JvmField val productPurchase: ProductPurchase,
    val methods: ArrayList<PaymentMethodItem>,
    val activePayMethod: PaymentMethod?,
    val productImageUrl: String,
    val productTitle: String
) : JalleRixEvent
