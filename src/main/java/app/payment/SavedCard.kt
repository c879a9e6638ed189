/*
 * A payment method that refers to its purchase only by id.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId

data class SavedCard(val purchaseId: PurchaseId) : PaymentMethod
