/*
 * Builds a PUT request that sets the PSP_BINDING agreement to the given flag. It sends a JSON body
 * such as {"value":true}.
 */
package app.payment

import org.json.JSONObject

internal class PspBindingRequest(private val source: RequestFactoryHolder, private val enabled: Boolean) : Function0<Request>  {
    override fun invoke(): Request {
        val bodyMap = buildMap { put("value", enabled) }
        return PutRequest("v1/monetization/api/agreement/PSP_BINDING", JSONObject(bodyMap).toString())

    }

}
