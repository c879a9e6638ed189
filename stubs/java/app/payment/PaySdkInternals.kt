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
class BindingId
class BonusesAccrual
class CardMaskedNumber
class CardPaymentSystem
class ConfigDeserializer
class ConsentChecker
class CountryCodeByCoordinatesProvider
class CouponDtoDeserializer
/** The SDK's non-fatal error logger: it hands an error to OK Tracer's reporter. */
class CrashLogger(val report: ru.ok.tracer.lite.crash.report.TracerCrashReportLite) {
    /** The same reporter under the name the sheet's view models and screens read. */
    val store get() = report
}
class CurrencyFormatter
class DataSource
class Deserializer
class DiscountBonuses
open class DiscountCoupons
class DiscountInfo
class GeneralAnalyticsParametersFactory
class IProductApi2
class Logger
class Navigator
class NetworkDataSource
class PaymentDataSource
class PaymentDependencies4
class PaymentRequestFactory {
    /** The purchase flow's caches and branding, reset when a new flow starts (app.network.SwitchTask kind 8). */
    val purchaseStore = PurchaseStore()
}
class ProductInfoDto
class ProductPurchaseStatusMapper
class PublicKeyId
class PurchaseDependencies2
class PurchaseDtoDeserializer
class PurchaseEventRepository
class PurchaseRemoteDataSource
class PurchaseRepository
class ResponseDeserializer
class SdkInitDataSource
class SdkType
class SessionManager
class WebSessionFactory

interface ProductBase

interface MobilePhoneEvent

abstract class ResultEvent

abstract class BankAppError

interface PurchaseResult

interface PaymentResult

interface PaymentResult2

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

class CachedDataSource

class DiscountSource

class LoadFailed

/** What a verified purchase signature hands on; SignatureVerifier returns the one it is given. */
class ActivityHost(val body: String = "")

class CouponTypeMapper

class RemoteDataSource

class User2

interface ResultState

interface ChatRecord

interface BankAppsState

interface ListItem

interface ProductListItem

class PaymentCard
