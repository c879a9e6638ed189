/*
 * Acts as the one-argument callback for several payment steps. Branches 0 and 1 take a chosen
 * payment option, log the start, record the purchase and payment types on the flow controller,
 * open the payment page and return Unit. Any other branch maps a payment session to the source
 * that continues it.
 */
package app.payment

import app.network.SwitchTask
import operators.DeviceInfo
import reactive.CreateSource
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import kotlin.jvm.internal.Lambda

// The request the retried session call sends, under this file's name for it.
private typealias PaymentSessionListener = SessionCallback

/**
 * The branch decides both the behavior and how the untyped fields are cast. In 0 and 1, target is
 * a PurchaseFlowController and the ids are real ids. Otherwise target is a PaymentRequestFactory,
 * productType an ActivityHost, invoiceId a RequestFactory and purchaseId a
 * PaymentSessionListener. A mismatch throws ClassCastException.
 */
internal class PurchaseInvokeHandler(
    val target: Any?,
    val productType: Any?,
    val invoiceId: Any?,
    val purchaseId: Any?,
    val branch: Int
) : Lambda<Any>(1),
    Function1<Any?, Any> {
    /**
     * The argument is also cast per branch, so a value of the wrong type throws ClassCastException
     * as well.
     */
    override fun invoke(p: Any?): Any {
        when (branch) {
            0 -> {
                val challenge = p as MobilePhone
                val flowController = target as PurchaseFlowController
                // Analytics, the two use cases and navigation run in this order, so the start is
                // already logged if a later step throws.
                flowController.analytics.logPurchaseStart(
                    challenge.purchaseType,
                    CouponTypeMapper.map(productType as ProductType),
                    invoiceId as InvoiceId,
                    purchaseId as PurchaseId
                )
                flowController.updateProductPurchaseTypeUseCase.execute(challenge.purchaseType)
                // Only the payment type constant and the URL opener differ from branch 1.
                flowController.setPaymentTypeUseCase.execute(MobilePhonePaymentType)
                flowController.router.navigator.openPhonePayment(challenge.paymentUrl)
            }

            1 -> {
                val currentPurchase = p as NewCardParams
                val flowController = target as PurchaseFlowController
                flowController.analytics.logPurchaseStart(
                    currentPurchase.purchaseType,
                    CouponTypeMapper.map(productType as ProductType),
                    invoiceId as InvoiceId,
                    purchaseId as PurchaseId
                )
                flowController.updateProductPurchaseTypeUseCase.execute(currentPurchase.purchaseType)
                flowController.setPaymentTypeUseCase.execute(NewCardPaymentType)
                flowController.router.navigator.openCardPayment(currentPurchase.paymentUrl)
            }

            else -> {
                val session = p as PaymentSession
                val paymentRequestFactory = target as PaymentRequestFactory
                // The when has no else and its value is returned, so these cases cover every
                // PaymentSession type. WebPaymentParams yields a SwitchTask 8 source over the
                // activity host. AuthorizedPayment and PaymentSettings pass two things to
                // DeviceInfo.flatMapCompletable: the tokenRefresher's execute result, built with a
                // TokenRefreshAction over that same refresher, and an AuthRetrySessionFunction
                // over the request factory and listener.
                return when (session) {
                    is WebPaymentParams -> CreateSource(
                        SwitchTask(
                            8,
                            paymentRequestFactory,
                            productType as ActivityHost
                        )
                    )

                    is AuthorizedPayment,
                    is PaymentSettings -> DeviceInfo.flatMapCompletable(
                        paymentRequestFactory.tokenRefresher.execute(
                            TokenRefreshAction(paymentRequestFactory.tokenRefresher, 2)
                        ),
                        AuthRetrySessionFunction(
                            invoiceId as RequestFactory,
                            purchaseId as PaymentSessionListener,
                            2
                        )
                    )
                }
            }
        }
        // Only branches 0 and 1 reach this return, because the else branch has already returned
        // its source.
        return Unit
    }
}
