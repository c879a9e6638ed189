/*
 * Wraps one API call in a reactive source that runs on the io dispatcher. Failures are turned into
 * payment API exceptions tagged with the host used. Any error is then handed to a fallback-host
 * request, and the response that finally arrives, from either path, has its status checked.
 */
package app.payment

import app.api.ApiRequest
import javax.net.ssl.SSLSocketFactory
import reactive.CreateSource
import reactive.DispatchSource
import reactive.core.Dispatchers
import reactive.mapping.map
import reactive.onErrorResumeNext
import reactive.threading.subscribeOn

class NetworkClient2(
    val sdkInfoRepository: SdkInfoRepository,
    val internalSsLSocketFactory: SSLSocketFactory,
    val deviceIdProvider: DeviceIdProvider,
    val appVersionProvider: AppVersionProvider,
    val logger: Logger,
    val exceptionMapper: ExceptionMapper,
    val fallbackHostRequestFactory: FallbackHostRequestFactory,
) {

    fun request(
        host: String,
        type: RequestType,
    ): DispatchSource {
        return CreateSource(
            block = { ->
                var lastHost = host
                try {
                    val data = ApiRequest(
                        host = host,
                        requestType = type,
                        sdkInfoRepository = sdkInfoRepository,
                        sslSocketFactory = internalSsLSocketFactory,
                        deviceIdProvider = deviceIdProvider,
                        appVersionProvider = appVersionProvider,
                        logger = logger,
                    ).request()

                    lastHost = data.requestSettings.host

                    data.content
                } catch (exc: Exception) {
                    // The endpoint carries no path, only the host, so the mapped exception tells
                    // which host failed.
                    throw exceptionMapper.mapToRuStorePaymentAPIException(
                        throwable = exc,
                        endpoint = Endpoint(path = null, host = lastHost)
                    )
                }
            },
        )
            .onErrorResumeNext { error ->
                fallbackHostRequestFactory.create(error)
            }
            .map { response ->
                exceptionMapper.checkResponseStatus(response)
            }
            .subscribeOn(Dispatchers.io)
    }
}
