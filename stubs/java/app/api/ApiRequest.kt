/** Stand-in for the RuStore Pay SDK's request to its backend (not served; the backend can't be had): every request fails. */
package app.api

import app.payment.AppVersionProvider
import app.payment.DeviceIdProvider
import app.payment.Logger
import app.payment.RequestType
import app.payment.SdkInfoRepository
import javax.net.ssl.SSLSocketFactory

class ApiRequest(
    val host: String,
    val requestType: RequestType,
    val sdkInfoRepository: SdkInfoRepository,
    val sslSocketFactory: SSLSocketFactory,
    val deviceIdProvider: DeviceIdProvider,
    val appVersionProvider: AppVersionProvider,
    val logger: Logger,
) {
    /** The settings a response was got with: the host that answered. */
    class RequestSettings(val host: String)

    class Response(val requestSettings: RequestSettings, val content: String)

    fun request(): Response = throw java.io.IOException("RuStore Pay backend $host is not reachable")
}
