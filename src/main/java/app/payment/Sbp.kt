/*
 * A payment method value that carries only a purchase id.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId

internal data class Sbp(
    val purchaseId: PurchaseId,
) : PaymentMethod2
