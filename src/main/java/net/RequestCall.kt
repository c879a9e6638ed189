/*
 * Turns an ApiRequest into a suspend block over CoroutineScope, passing every constructor argument
 * straight through to it.
 */
package net

import app.api.ApiClient
import app.chatlist.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The block ApiClient.execute runs on Dispatchers.IO: one blocking call of [ApiRequest], typed for withContext. */
class RequestCall<T>(
    client: ApiClient, path: String, method: String, body: RequestBody?, jsonBody: String?,
    serializer: KSerializer<T>, completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> T {
    /**
     * Built once, so each invoke runs this same request.
     */
    private val request = ApiRequest(client, path, method, body, jsonBody, serializer, completion)

    /**
     * The request gets the caller's continuation. If it returns COROUTINE_SUSPENDED the caller
     * suspends; otherwise its return value is the result.
     */
    override suspend fun invoke(scope: CoroutineScope): T =
        suspendCoroutineUninterceptedOrReturn { request.invoke(scope, it) }
}
