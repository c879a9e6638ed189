/*
 * Dispatches the payment method a user picked for a purchase. It first records an analytics event.
 * It then opens the screen for that method, starts an asynchronous purchase through the new-card
 * or mobile-phone use case, or reports the method as unsupported. Failures end in handleError,
 * which builds a PaymentFailure from the stored purchase and shows it through the navigator.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class PurchaseFlowController constructor(
    val purchaseWithNewCardUseCase: PaymentFlowFactory,
    val purchaseWithMobilePhoneUseCase: PaymentFlowController,
    val updateApplicationPurchaseTypeUseCase: PurchaseTypeUseCase,
    val updateProductPurchaseTypeUseCase: PurchaseTypeUpdater,
    val setPaymentTypeUseCase: StateHolder,
    val getProductPurchaseUseCase: RepositoryHolder3,
    val router: NavigatorHolder,
    val analytics: Analytics,
    val logger: CrashReportHolder
) {
    /**
     * Each field is read through a nullable item, so with no stored purchase the failure carries
     * only the cause; quantity is set only when purchaseInfo is a ProductInfo2.
     */
    fun handleError(e: Throwable) {
        val item = getProductPurchaseUseCase.repository.purchaseHolder.purchase
        router.navigator.showError(
            PaymentFailure(
                orderId = item?.orderId,
                purchaseId = item?.purchaseId,
                productId = item?.productId,
                invoiceId = item?.invoiceId,
                quantity = (item?.purchaseInfo as? ProductInfo2)?.quantity,
                purchaseType = item?.purchaseType,
                sandbox = item?.sandbox,
                productType = item?.productType,
                cause = e
            ),
            false
        )
    }

    fun handlePaymentMethod(
        purchaseId: PurchaseId,
        invoiceId: InvoiceId,
        productType: ProductType,
        item: PaymentMethod,
        slotIndex: Int,
        showProgress: ShowProgressCallback,
        eventHandler: PurchaseEventHandler,
    ) {
        // Tracking happens before dispatch, so unsupported methods are recorded too.
        analytics.trackPaymentMethodSelected(
            productType.toAnalyticsType(),
            invoiceId,
            purchaseId,
            item,
            slotIndex,
        )

        when (item) {
            is JalleRixStateLoading -> {
                showProgress.invoke()
                // Progress is shown before the use case starts. The observer built below is
                // attached to the purchase and also passed to eventHandler.
                val purchase = og.a_2.C(
                    purchaseWithNewCardUseCase.execute(purchaseId, invoiceId),
                    om.f_2.b(),
                )
                // PurchaseResultHandler branch 0 casts its argument to Throwable and calls
                // handleError.
                val observer = pm.d_2(
                    PurchaseResultHandler(this, 0),
                    PurchaseInvokeHandler2(this, productType, invoiceId, purchaseId, 1),
                )
                purchase.a(observer)
                eventHandler.invoke(observer)
            }

            is SavedCard2 -> {
                // Saved cards and SBP bindings open by bindingId; the SBP screen also gets the
                // purchaseId.
                router.navigator.openSavedCard(item.bindingId)
            }

            is JalleRixStateDone -> {
                router.navigator.openJalleRixDone(purchaseId)
            }

            is SbpBinding -> {
                router.navigator.openSbpBinding(item.bindingId, purchaseId)
            }

            is JalleRixStateError -> {
                router.navigator.openJalleRixError(purchaseId)
            }

            is JalleRixStateIdle -> {
                showProgress.invoke()
                // This follows the loading branch with the mobile-phone use case; handler branch 3
                // falls to its else case, which also calls handleError.
                val purchase = og.a_2.C(
                    purchaseWithMobilePhoneUseCase.execute(purchaseId, invoiceId),
                    om.f_2.b(),
                )
                val observer = pm.d_2(
                    PurchaseResultHandler(this, 3),
                    PurchaseInvokeHandler2(this, productType, invoiceId, purchaseId, 0),
                )
                purchase.a(observer)
                eventHandler.invoke(observer)
            }

            is NewCardMethod -> {
                router.navigator.openNewCard(purchaseId)
            }

            is JalleRixStateEmpty, is UnsupportedPaymentMethod -> {
                // The exception goes to the crash tracer before the user sees it through
                // handleError.
                val exception = RuStorePaymentException.RuStorePaymentCommonException("Unsupported payment method: $item")
                logger.tracer.report(exception)
                handleError(exception)
            }

            else -> {}
        }
    }
}
