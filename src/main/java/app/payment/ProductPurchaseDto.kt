/*
 * One product purchase, with its status, time and types kept as plain strings. orderId and
 * developerPayload are the only nullable fields.
 */
package app.payment

public data class ProductPurchaseDto(
    val purchaseId: String,
    val invoiceId: String,
    val orderId: String?,
    val amountLabel: String,
    val amount: Int,
    val purchaseStatus: String,
    val purchaseTime: String,
    val productType: String,
    val purchaseType: String,
    val developerPayload: String?,
    val quantity: Int,
    val productInfo: ProductInfoDto,
    val metaDataDto: PurchaseCreationMetaData
)
