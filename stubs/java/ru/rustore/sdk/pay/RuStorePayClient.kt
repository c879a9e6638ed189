/**
 * Stand-in for the RuStore Pay SDK's entry (the SDK is not served by any registry). As the SDK
 * does, a purchase opens [PayActivity], the pay sheet's host; the SDK's backend and the RuStore app
 * that would take the money cannot be had, so the sheet's billing ([StandInBilling]) never confirms
 * a payment and every purchase ends in the SDK's own failure.
 */
package ru.rustore.sdk.pay

import android.app.Application
import android.content.Intent
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity
import ru.rustore.sdk.pay.model.PreferredPurchaseType
import ru.rustore.sdk.pay.model.ProductPurchaseParams
import ru.rustore.sdk.pay.model.ProductPurchaseResult

class RuStorePayClient private constructor() {
    private val purchaseInteractor = PurchaseInteractor()

    fun getPurchaseInteractor(): PurchaseInteractor = purchaseInteractor

    companion object {
        val instance: RuStorePayClient by lazy { RuStorePayClient() }
    }
}

/** Starts purchases: each one is a sheet in [PayActivity] that settles the returned task when it ends. */
class PurchaseInteractor internal constructor() {
    fun purchase(params: ProductPurchaseParams, preferredPurchaseType: PreferredPurchaseType): Task<ProductPurchaseResult> {
        val task = Task<ProductPurchaseResult>()
        val id = StandInBilling.open(params, task)
        // The SDK starts its activity from the application's context, outside the caller's task.
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        app.startActivity(
            Intent(app, PayActivity::class.java)
                .putExtra(PayActivity.EXTRA_PURCHASE, id)
                .putExtra(PayActivity.EXTRA_PURCHASE_TYPE, preferredPurchaseType.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return task
    }
}
