/**
 * Stand-in for the RuStore Pay SDK's purchase activity (the SDK is not served), the host of its pay
 * sheet. The sheet's first step asks the SDK's backend for the product and its payment methods;
 * that backend cannot be had, so the stand-in billing ends the purchase unpaid and the activity
 * closes, as the SDK's sheet does on its failure result.
 */
package ru.rustore.sdk.pay.internal.presentation.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ru.rustore.sdk.pay.StandInBilling

class PayActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StandInBilling.finishUnpaid(intent.getLongExtra(EXTRA_PURCHASE, 0L))
        finish()
    }

    companion object {
        /** The stand-in billing's id of the purchase this sheet shows. */
        const val EXTRA_PURCHASE = "ru.rustore.sdk.pay.PURCHASE"

        /** The purchase type the app preferred (ONE_STEP for apples). */
        const val EXTRA_PURCHASE_TYPE = "ru.rustore.sdk.pay.PURCHASE_TYPE"
    }
}
