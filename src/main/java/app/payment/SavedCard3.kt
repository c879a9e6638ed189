package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

/**
 * Сохраненная карта.
 *
 * @param paymentUrl ссылка на оплату, может отсутствовать.
 * @param purchaseId id покупки.
 * @param invoiceId id инвойса.
 * @param purchaseType тип покупки.
 */
internal data class SavedCard3(
    val paymentUrl: Url?,
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId,
    val purchaseType: PurchaseType,
)
