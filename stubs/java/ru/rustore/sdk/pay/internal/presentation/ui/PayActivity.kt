/**
 * Stand-in for the RuStore Pay SDK's purchase activity (the SDK is not served), the host of its pay
 * sheet: the sheet's dialog ([DialogFragmentHost]) with its first step, the purchase-creation screen
 * ([JalleRixFragment]), in the pay container. That step's view model asks the SDK's backend for the
 * product and its payment methods; no pay client is created here, so it ends with the SDK's own
 * failure, and the stand-in billing ends the purchase unpaid and the activity closes.
 */
package ru.rustore.sdk.pay.internal.presentation.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.payment.DialogFragmentHost
import app.payment.JalleRixFragment
import ru.rustore.sdk.pay.StandInBilling
import yab.messenger.app.R

class PayActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = DialogFragmentHost()
        sheet.showNow(supportFragmentManager, DialogFragmentHost::class.java.simpleName)
        val purchase = JalleRixFragment()
        sheet.childFragmentManager.beginTransaction()
            .add(R.id.sdk_pay_pay_container, purchase, JalleRixFragment::class.java.simpleName)
            .commitNow()
        // The screen's view model is made as the screen's view would make it; its failure
        // (RuStorePayClientNotCreated) is the sheet's result.
        if (runCatching { purchase.viewModel }.isFailure) {
            StandInBilling.finishUnpaid(intent.getLongExtra(EXTRA_PURCHASE, 0L))
            sheet.dismissNow()
            finish()
        }
    }

    companion object {
        /** The stand-in billing's id of the purchase this sheet shows. */
        const val EXTRA_PURCHASE = "ru.rustore.sdk.pay.PURCHASE"

        /** The purchase type the app preferred (ONE_STEP for apples). */
        const val EXTRA_PURCHASE_TYPE = "ru.rustore.sdk.pay.PURCHASE_TYPE"
    }
}
