/** Stand-ins for RuStore Pay SDK internals that the tree lacks (the SDK is not served by any registry): types and markers only, as the files that name them use no members. */
package app.payment

class AmountLabelUiMapper
class AnalyticsSender
class AppSignatureFactory {
    /** The app's signing signature the anonymous token request carries (app.network.SwitchTask kind 11); the SDK's signing data is not here. */
    fun signature(): String = throw UnsupportedOperationException("pay SDK app signature")
}
class ApplicationPurchaseMapper
class AuthTokenRepository
class AuthUrlValidator
/** A saved SBP binding's id, as the binding screen gets it in its arguments. */
data class BindingId(val value: String) : java.io.Serializable
class BonusesAccrual
class CardMaskedNumber(val value: String)
class CardPaymentSystem
class ConfigDeserializer
class ConsentChecker
class CountryCodeByCoordinatesProvider
class CouponDtoDeserializer
/** The SDK's non-fatal error logger, which hands an error to OK Tracer's reporter: the tree's [CrashReportHolder] of the same shape. */
typealias CrashLogger = CrashReportHolder
/** The same reporter under the name the sheet's view models and screens read. */
val CrashReportHolder.store get() = report
class CurrencyFormatter {
    companion object
}
class DataSource
class Deserializer
class GeneralAnalyticsParametersFactory
class IProductApi2
class Logger
class NetworkDataSource
class PaymentDataSource
class PaymentDependencies4
open class PaymentRequestFactory {
    /** The purchase flow's caches and branding, reset when a new flow starts (app.network.SwitchTask kind 8). */
    val purchaseStore = PurchaseStore()
    /** Refreshes the session's token before an authorized request (PurchaseInvokeHandler); not here. */
    val tokenRefresher: TokenRefresher get() = throw UnsupportedOperationException("the token refresh runs only with a pay client")
}
/** A product as the purchase response describes it (app.jallerix.JalleRixLambda kind 18). */
data class ProductInfoDto(val id: String, val title: String, val imageUrl: String, val subscriptionTariffs: List<SubscriptionTariffDto>?)
class ProductPurchaseStatusMapper {
    companion object {
        /** A one-time product's purchase status, as [ProductStatusParser] reads it. */
        fun map(status: String): ru.rustore.sdk.pay.model.ProductPurchaseStatus = ProductStatusParser.parse(status)
    }
}
class PublicKeyId
/** The product purchase repository; the purchase flow reads its cache under two names. */
class PurchaseDependencies2(val purchaseDataSource: ProductPurchaseCache) {
    /** The same cache under the name the captcha view model reads. */
    val purchaseState get() = purchaseDataSource
}
/** The product purchase being paid, null until the sheet loads one. */
class ProductPurchaseCache {
    var purchase: ProductPurchase? = null
}
class PurchaseDtoDeserializer
class PurchaseEventRepository
class PurchaseRemoteDataSource
class PurchaseRepository
class ResponseDeserializer
class SdkInitDataSource
class SdkType
class Settings2
/** The SDK's session: what the sheet pays with and what it is waiting for, each in its own slot. */
class SessionManager {
    val sessionParams = SessionSlot<PaymentSession>()
    val pendingPayment = SessionSlot<Any>()
    val pendingInvoice = SessionSlot<Any>()
    val authState = AuthState()
    val sessionHolder = SdkSessionHolder()
    /** The RuStore app's sign-in caches AuthFlowMapper fills: the token, the signed-in state and its account. */
    val authCache = SessionSlot<Any>()
    val sessionCache = SessionSlot<AuthState>()
    val accountState = AccountState()
}
/** The signed-in SDK session, null until there is one. */
class SdkSessionHolder {
    val session = java.util.concurrent.atomic.AtomicReference<PaymentSession?>(null)
}
/** Whether the session pays in the sandbox, under the name the status provider calls. */
fun PaymentSession.isSandbox(): Boolean = isSandboxEnabled
/** Whether the SDK works against the sandbox. */
data class Status(val isSandbox: Boolean)
/** One value of the session, null until set. */
class SessionSlot<T> {
    val reference = java.util.concurrent.atomic.AtomicReference<T?>(null)
}
/** Whether the session's sign-in is loading. */
class AuthState {
    var loading = LoadingState(false)
}
data class LoadingState(val isLoading: Boolean)
class WebSessionFactory

interface ProductBase

interface MobilePhoneEvent

abstract class ResultEvent

abstract class BankAppError




/**
 * A subscription's tariff as the purchase mapping reads it (its price a [ru.rustore.sdk.pay.model.Price]):
 * [Promo], [StartPriceInterval], [StandardTariff] or [NoTariff]. The sheet lists it as a [SubscriptionTariff].
 */
interface Tariff

abstract class ProductPurchaseResult

data class SdkName(val value: String)

data class SdkVersion(val value: String)

interface CardFormError

interface JalleRixRoute

interface SelectionState

interface RouteHandler

interface FlowStepCancel

interface PaymentActionMarker

/** Why bonuses are locked, as the bonuses mapper names the server values. */
enum class LockReason { SUBSCRIPTION, MIN_PRICE, MAX_DISCOUNT, NO_BONUSES, DISABLED }

/** The discount the sheet last loaded, kept for the selection checks (app.network.SwitchTask kind 7); null until one loads. */
class CachedDataSource {
    var discount: Discount? = null
}

class DiscountSource

class LoadFailed

/** What a verified purchase signature hands on; SignatureVerifier returns the one it is given. */
class ActivityHost(val body: String = "")

class CouponTypeMapper {
    companion object {
        /** The product type as the sheet's analytics code it ([ProductTypeMapper.toCode]). */
        @JvmStatic
        fun map(type: ru.rustore.sdk.pay.model.ProductType): Int = ProductTypeMapper.toCode(type)
    }
}

class RemoteDataSource

/** The signed-in user a sheet shows: the tree's [User]. */
typealias User2 = User


interface ChatRecord

interface BankAppsState

interface ListItem

interface ProductListItem
