/*
 * Serializable record of one in-app purchase, pairing its purchase and invoice ids with its
 * status, type and application info.
 */
package app.payment

import java.io.Serializable
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

/**
 * Structural equality covers all five properties.
 */
data class ApplicationPurchase(
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId,
    val status: ApplicationPurchaseStatus,
    val purchaseType: PurchaseType,
    val applicationInfo: ApplicationInfo,
) : Serializable
