/*
 * Starts a payment flow by wrapping a PaymentFlowBlock in a CreateSource and dispatching it
 * through FragmentViewModels on the coupon flows scheduler. The facade passes itself into the
 * block, which gives the block access to the request factory and device id provider held here.
 */
package app.payment

import flows.CouponFlows
import reactive.CreateSource
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.SdkTheme
import ru.rustore.sdk.pay.model.Url
import util.FragmentViewModels

class PaymentFacade(
    val requestFactory: RequestFactory,
    val deviceIdProvider: DeviceIdProvider,
) {
    /**
     * The URLs and theme default to null, and only paymentToken and id are required; id is
     * forwarded as purchaseId.
     */
    fun createPaymentFlow(
        successUrl: Url? = null,
        failureUrl: Url? = null,
        cancelUrl: Url? = null,
        returnUrl: String? = null,
        theme: SdkTheme? = null,
        paymentToken: String,
        id: PurchaseId,
    ) =
        FragmentViewModels.dispatch(
            source = CreateSource(
                block = PaymentFlowBlock(
                    facade = this,
                    successUrl = successUrl,
                    failureUrl = failureUrl,
                    cancelUrl = cancelUrl,
                    returnUrl = returnUrl,
                    paymentToken = paymentToken,
                    purchaseId = id,
                    theme = theme,
                )
            ),
            scheduler = CouponFlows.scheduler()
        )
}
