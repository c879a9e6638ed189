/** Stand-in for the RuStore Pay SDK's public model enums (the SDK is not served by any registry). */
package ru.rustore.sdk.pay.model

enum class ProductType { NON_CONSUMABLE_PRODUCT, CONSUMABLE_PRODUCT, SUBSCRIPTION }

enum class PurchaseType { ONE_STEP, TWO_STEP, UNDEFINED }

enum class PreferredPurchaseType { ONE_STEP, TWO_STEP }

enum class SdkTheme { LIGHT, DARK }

/** What every purchase status enum is, so one check can compare any of them. */
sealed interface PurchaseStatus

enum class ApplicationPurchaseStatus : PurchaseStatus {
    INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, EXPIRED, EXECUTING, PAID, CONFIRMED, REFUNDED, REVERSED, CONSUMED
}

enum class ProductPurchaseStatus : PurchaseStatus { PROCESSING, PAID, CONFIRMED }

enum class SubscriptionPurchaseStatus : PurchaseStatus { ACTIVE }
