/** Stand-ins for RuStore Pay SDK internals that the tree lacks (the SDK is not served by any registry): types only, as the dependency holders that name them use no members. */
package app.payment

class AmountLabelUiMapper
class AnalyticsSender
class AppSignatureFactory
class ApplicationPurchaseMapper
class AuthTokenRepository
class AuthUrlValidator
class ConfigDeserializer
class ConsentChecker
class CountryCodeByCoordinatesProvider
class CouponDtoDeserializer
class CrashLogger
class CurrencyFormatter
class DataSource
class Deserializer
class GeneralAnalyticsParametersFactory
class IProductApi2
class Logger
class Navigator
class NetworkDataSource
class PaymentDataSource
class PaymentRequestFactory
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
class SessionManager
class WebSessionFactory

interface ProductBase

interface MobilePhoneEvent

abstract class ResultEvent

abstract class BankAppError
