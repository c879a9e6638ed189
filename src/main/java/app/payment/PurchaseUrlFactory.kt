/*
 * Builds a request for a purchase by its id: mode 0 fetches the purchase, and any other mode
 * targets its rejection path with a null body.
 */
package app.payment

import kotlin.jvm.functions.Function0
import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseUrlFactory(val purchaseId: PurchaseId, val mode: Int) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> ApiRequest("api/v1/purchases/${purchaseId.value}", emptyMap())
        else -> ApiRequestWithBody("api/v1/purchases/${purchaseId.value}/rejection", null, emptyMap())
    }
}
