/** Stand-in for the pay SDK's captcha page loader (the SDK is not served by any registry): the page is the request's URL, so its load is done at once. */
package app.ui2

import app.payment.CaptchaParams
import app.payment.LoadableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ok.SecurityCheckRequest

@Suppress("UNUSED_PARAMETER")
class CaptchaLoader(kind: Int, private val request: SecurityCheckRequest) {
    fun asObservable(): Flow<LoadableState<CaptchaParams>> = flowOf(LoadableState.Success(request.params))
}
