/**
 * Pay SDK internals of the PSP-consent step that PspConsentFragment, JalleRixConsentViewModel,
 * ClickDispatcher, ConsentArgumentLoader and AddCardErrorHandler reach (the SDK is not served by any
 * registry): declarations with the members called. The consent request and its mapping run only with
 * a pay client, which is never created here, so they fail loudly.
 */
package app.payment

import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import kotlin.jvm.internal.FunctionReferenceImpl

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The consent step's analytics: the sheet's common parameters and the sender events go to (nowhere here). */
class PspConsentAnalytics(
    @JvmField val paramsProvider: ParamsProvider,
    @JvmField val tracker: Tracker,
) {
    /** The same two under the names AddCardErrorHandler reads. */
    val commonParamsProvider: ParamsProvider get() = paramsProvider
    val analyticsSender: Tracker get() = tracker

    @Suppress("UNUSED_PARAMETER")
    fun sendConsentResult(status: PermissionStatus, purchaseTypeCode: Int, invoiceId: InvoiceId?, purchaseId: PurchaseId) {
    }

    class ParamsProvider {
        fun params(): Map<String, String> = emptyMap()

        fun provide(): Map<String, String> = params()
    }

    class Tracker {
        @Suppress("UNUSED_PARAMETER")
        fun track(event: String, params: Map<String, *>) {
        }

        fun send(event: String, params: Map<String, *>) = track(event, params)
    }
}

/** The consent step's settings (the pay client's purchase config). */
class AuthConfig

class PspConsentInteractor(@JvmField val repository: PspConsentRepository, @JvmField val mapper: PspConsentMapper)

class PspConsentRepository(@JvmField val dataSource: PspConsentDataSource)

class PspConsentDataSource(@JvmField val requestFactory: RequestFactory)

class PspConsentMapper {
    @Suppress("UNUSED_PARAMETER")
    fun mapToModel(response: Any?): Any? = payClientOnly("the PSP consent answer")
}

/** Builds the consent request (agreed or not) that the request factory sends. */
@Suppress("UNUSED_PARAMETER")
class PspConsentCallable(dataSource: PspConsentDataSource, agreed: Boolean) : () -> Any? {
    override fun invoke(): Any? = payClientOnly("the PSP consent request")
}

/** A bound reference to the consent mapper's mapToModel (kind 4). */
class MapperReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = (receiver as PspConsentMapper).mapToModel(p)
}

/** The consent view model's answer handlers: case 0 maps the sent status, case 1 takes the result. */
class PspConsentResultHandler(@JvmField val viewModel: JalleRixConsentViewModel, @JvmField val case: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = payClientOnly("the PSP consent answer")
}

/** Builds the consent step's view model for the status and purchase in the screen's arguments (kind 1). */
class PspConsentViewModelFactory(
    private val consentStatus: PermissionStatus,
    private val purchaseId: PurchaseId,
    val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JalleRixConsentViewModel(consentStatus, purchaseId) as T
}

/** The consent view model under the name AddCardErrorHandler gives it. */
typealias ActionOwner = JalleRixConsentViewModel

val JalleRixConsentViewModel.analytics: PspConsentAnalytics get() = paymentAnalytics

fun JalleRixConsentViewModel.paymentType(): Int = purchaseTypeCode

/** Where the consent screen opens the card conditions: the sheet's navigator, whose openUrl opens a browser. */
internal val JalleRixConsentViewModel.urlOpener: PaymentNavigator get() = jalleRixConfig.navigator

/** The analytics type of an error: the pay SDK's mapping runs only with a pay client. */
object ErrorTypeMapper {
    @Suppress("UNUSED_PARAMETER")
    fun errorType(error: Throwable): String = payClientOnly("the pay analytics")
}

/** Shows [prefix] with [linkText] inside it as a link that runs [onClick] ([setTextLink]). */
fun TextView.bindClickableText(prefix: String, linkText: String, onClick: () -> Any) = setTextLink(prefix, linkText) { onClick() }
