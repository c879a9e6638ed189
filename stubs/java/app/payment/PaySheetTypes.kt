/** Stand-ins for RuStore Pay SDK internals that the tree lacks (the SDK is not served by any registry): types only, as the holders and states that name them keep them and call no members. */
package app.payment

class CertificateErrorMapper
class CouponUseConditionTypeMapper
/** A tariff's interval: the tree's [CountItem] (days, months or years, with their count). */
typealias DurationUnit = CountItem
class ProductTypeMapper {
    companion object {
        /** The analytics code of a product type: its ordinal, as app.core.ProductTypeMapper.fromCode reads it back. */
        fun toCode(type: ru.rustore.sdk.pay.model.ProductType): Int = type.ordinal
    }
}
class DeviceLogRepository
class PaymentMethodMapper {
    companion object {
        /** The value a payment method is sent to the pay server as (PurchaseMapper kind 12); no pay client maps one here. */
        fun map(method: PaymentMethod): Any = throw UnsupportedOperationException("pay SDK payment method mapping: $method")
    }
}
class PaymentPresenterFactory
class PurchaseTypeMapper {
    /** The purchase type of a backend answer's code; the mapping runs only with a pay client. */
    @Suppress("UNUSED_PARAMETER")
    fun map(type: String?): ru.rustore.sdk.pay.model.PurchaseType = throw UnsupportedOperationException("the purchase type mapping runs only with a pay client")
}
class SegmentMapper
class SubscriptionPurchaseStatusMapper
class SubscriptionTariffMapper

/** The bonuses row's state: the same sealed type the first commit's Java names WithdrawState. */
typealias BonusesState = WithdrawState
/** The sheet's states, as the coupon handlers name them: the tree's [JalleRixState] family. */
typealias DiscountSelectionState = JalleRixState
/** The coupon row's state: the tree's CouponListState (ProductPurchaseContent holds it under that name). */
typealias CouponState = CouponListState
/** A subscription's tariff as the sheet shows it (its price as text): a promo period, a start period or the standard one. */
sealed interface SubscriptionTariff
interface SelectableItem
interface PaymentResponse
interface PaymentContentItem
interface ResultError : RemoteConfigState

/** A public key as the SDK's backend sends it, in PEM text. */
data class PemPublicKey(val value: String)

/** The SDK's build-time map of backend hosts to their fallbacks (none here). */
class BuildConfigProvider {
    fun get(): Map<String, String> = emptyMap()
}

/** The SDK's options that hold the sheet's current theme. */
class CodeOptions(val currentTheme: java.util.concurrent.atomic.AtomicReference<ru.rustore.sdk.pay.model.SdkTheme> = java.util.concurrent.atomic.AtomicReference(ru.rustore.sdk.pay.model.SdkTheme.LIGHT))

/** Encrypts the local user id before it is stored; the SDK's key handling is not here, and no pay client is created, so nothing reaches it. */
class Encryptor {
    fun encrypt(text: String): String = throw UnsupportedOperationException("pay SDK encryptor")
}
/** The anonymous session the SDK signed in with, null until one is cached. */
class CachedAnonymousSessionDataSource {
    var session: PaymentSettings? = null
    fun cacheAnonymousSession(session: PaymentSettings) {
        this.session = session
    }
}
class GetPublicKeyUseCase
/** What [Success] is one of: the sheet's [PurchaseResult]. */
typealias PurchaseOutcome = PurchaseResult


/** The SDK's payment session: where the sheet pays and with which token (a web, an authorized or an anonymous one). */
sealed interface PaymentSession {
    val paymentBaseUrl: String
    val payToken: String
    val isSandboxEnabled: Boolean
    val isWhiteLabelEnabled: Boolean
}

/** A coupon's segment letter, from the number the discount mapper gives it (1 = A … 8 = H, 9 = Z). */
fun Int.toSegmentString(): String = when (this) {
    1 -> "A"
    2 -> "B"
    3 -> "C"
    4 -> "D"
    5 -> "E"
    6 -> "F"
    7 -> "G"
    8 -> "H"
    9 -> "Z"
    else -> toString()
}

/** A coupon's use condition, from the number the discount mapper gives it: 1 is FIRST_PURCHASE_ONLY, 2 any other or none. */
fun Int.toShortString(): String = if (this == 1) "FIRST_PURCHASE_ONLY" else "NONE"

/** The bonuses row with withdrawal switched off: the same counters as WithdrawEnabled, which the sheet still shows. */
class BonusesWithdrawnOff(val totalCount: Int, val withdrawCount: Int, val accumulateAmount: Int) : WithdrawState

/** The bonuses row while the discount loads. */
object BonusesLoading : WithdrawState

/** Which coupons and bonus step the discount request applies to a purchase (PurchaseFactory builds it). */
data class DiscountSelectionParams @JvmOverloads constructor(
    val purchaseId: ru.rustore.sdk.pay.model.PurchaseId,
    val discounts: List<String>,
    val step: Int,
    val couponId: String? = null,
    val bonusAmount: Int = 0,
)
