/**
 * Stand-ins for the pay SDK's DI-graph parts that SlotFactory and ComponentFactory build and the tree lacks (the SDK is
 * not served by any registry): plain declarations. The graph is built only with a pay client, which
 * is never created here ([AppComponent.instance] stays null), so none of them does any work.
 */
package app.payment

class InvoiceMapper
class RequestIdGenerator
class ProductMapper
class CardMapper
class CouponMapper
class UserMapper
class PaymentResultMapper
class SbpMapper
class ReceiptMapper
class BannerMapper
class RequestLogger
class ResponseMapper
class AmountMapper
class StatusMapper
class BankMapper
class OrderMapper
class TokenStore
class ConsentStore
class MemoryDataSource
class LocalDataSource

/** A load that failed: the tree's [LoadFailed] under the name SlotFactory gives it. */
typealias Failed = LoadFailed

/**
 * The DI graph's purchase mapper: another SDK class that got this name (the built [PurchaseMapper]
 * is a multi-kind lambda). Its body is not in the tree.
 */
fun PurchaseMapper(): Any = throw UnsupportedOperationException("the DI graph's purchase mapper runs only with a pay client")

/**
 * The DI graph's API holder, payment settings and finish step: other SDK classes that got the names
 * of the tree's [ApiHolder], [PaymentSettings] (a session) and [FlowStepFinish] (an interface).
 * Their bodies are not in the tree.
 */
fun ApiHolder(options: app.config.Options): Any = throw UnsupportedOperationException("the DI graph's API holder runs only with a pay client")
fun PaymentSettings(): Any = throw UnsupportedOperationException("the DI graph's payment settings run only with a pay client")
fun FlowStepFinish(): Any = throw UnsupportedOperationException("the DI graph's finish step runs only with a pay client")

/** The flow step a new active-purchase repository starts at: its [ActivePurchaseStateRepository.event]. */
var ActivePurchaseStateRepository.flowStep: PaymentEvent
    get() = event
    set(value) {
        event = value
    }
