/*
 * A payment method identified only by its purchase id, which alone drives equality, hashing and
 * the text form.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId

internal class SberPayMethod(
    val purchaseId: PurchaseId,
) : PaymentMethod {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SberPayMethod) return false

        if (purchaseId != other.purchaseId) return false

        return true
    }

    override fun hashCode(): Int {
        return purchaseId.hashCode()
    }

    override fun toString(): String {
        // The text form is labelled "SberPay" instead of the class name.
        return "SberPay(purchaseId=$purchaseId)"
    }
}
