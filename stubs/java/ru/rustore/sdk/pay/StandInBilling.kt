/**
 * Stand-in for the pay SDK's billing: its backend and the RuStore app that confirm a payment cannot
 * be had here, so no purchase is ever paid. It holds the purchases [PayActivity] is showing and ends
 * each with the SDK's failure result, which leaves the wallet as it was.
 */
package ru.rustore.sdk.pay

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pay.model.ProductPurchaseParams
import ru.rustore.sdk.pay.model.ProductPurchaseResult
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.RuStorePaymentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object StandInBilling {
    private class Open(val params: ProductPurchaseParams, val task: Task<ProductPurchaseResult>)

    private val open = ConcurrentHashMap<Long, Open>()
    private val ids = AtomicLong()

    /** Holds a purchase until its sheet ends; the id goes to the sheet's activity. */
    fun open(params: ProductPurchaseParams, task: Task<ProductPurchaseResult>): Long =
        ids.incrementAndGet().also { open[it] = Open(params, task) }

    /** The product of an open purchase, or null once it has ended. */
    fun productId(id: Long): String? = open[id]?.params?.productId?.value

    /** Ends the purchase unpaid: no payment is confirmed here, so its task fails as the SDK's does. */
    fun finishUnpaid(id: Long) {
        val purchase = open.remove(id) ?: return
        purchase.task.setException(
            RuStorePaymentException.ProductPurchaseException(
                orderId = purchase.params.orderId,
                purchaseId = null,
                productId = purchase.params.productId,
                invoiceId = null,
                quantity = purchase.params.quantity,
                purchaseType = PurchaseType.ONE_STEP,
                sandbox = false,
                productType = ProductType.CONSUMABLE_PRODUCT,
                cause = IllegalStateException("Оплата не подтверждена"),
            )
        )
    }

    /** Ends the purchase as the user closing the sheet does. */
    fun cancel(id: Long) {
        val purchase = open.remove(id) ?: return
        purchase.task.setException(RuStorePaymentException.ProductPurchaseCancelled(null, PurchaseType.ONE_STEP, ProductType.CONSUMABLE_PRODUCT))
    }
}
