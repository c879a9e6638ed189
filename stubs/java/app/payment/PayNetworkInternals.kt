/**
 * Stand-ins for the RuStore Pay SDK's network internals (the SDK is not served by any registry;
 * its backend can't be had): only the members NetworkClient2, MetricsReporter and
 * app.payment.DispatchLambda kind 0 (a request made over HttpsURLConnection) call.
 */
package app.payment

import android.content.Context
import events.EventParams
import ru.rustore.sdk.pay.model.RuStorePaymentException

class SdkInfoRepository {
    fun getSdkInfo(): SdkHeaderInfo = throw UnsupportedOperationException("runs only with a pay client")
}

class AppVersionProvider {
    val versionCode: Long? get() = throw UnsupportedOperationException("runs only with a pay client")
}

/** Reads an answered connection into the SDK's result; the SDK's parsing is not in the tree. */
object FetchResult {
    fun from(connection: java.net.HttpURLConnection, logger: Logger): Any? =
        throw UnsupportedOperationException("runs only with a pay client")
}

/** Which of the SDK backend's requests is made. */
class RequestType(val name: String)

/** The host and path a failed request went to. */
class Endpoint(val path: String?, val host: String)

/** Turns a request's failure into the SDK's own exception, and checks a response's status. */
class ExceptionMapper {
    fun mapToRuStorePaymentAPIException(throwable: Throwable, endpoint: Endpoint): Throwable =
        RuStorePaymentException.RuStorePaymentCommonException("${endpoint.host}${endpoint.path.orEmpty()}", throwable)

    fun checkResponseStatus(response: Any?): Any? = response
}

/** Makes the request to a fallback host after a failure; there is none here, so the failure stands. */
class FallbackHostRequestFactory {
    fun create(error: Throwable): reactive.MessageRecord {
        val block: () -> Any? = { throw error }
        return reactive.CreateSource(block)
    }
}

/** Hands an analytics event to the RuStore app, which is not here. */
fun Context.dispatchTopShown(name: String, params: EventParams): Unit =
    throw UnsupportedOperationException("RuStore app analytics: $name")

/** A request to the SDK's backend: the path joined to the host, its headers and HTTP method; a GET ([ApiRequest]), [PostRequest] or [PutRequest]. */
sealed interface NetworkRequest {
    val urlEndpoint: String
    val headers: Map<String, String>
    val method: String
}

/** The SDK's files name the request type under these names too. */
typealias HttpRequest = NetworkRequest
typealias Request = NetworkRequest

/** A GET to the SDK's backend (the first commit holds its POST and PUT). */
data class ApiRequest(
    override val urlEndpoint: String,
    override val headers: Map<String, String> = emptyMap(),
) : NetworkRequest {
    override val method: String
        get() = "GET"
}

/** The POST under the name PurchaseUrlFactory gives it. */
internal typealias ApiRequestWithBody = PostRequest
