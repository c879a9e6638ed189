/*
 * A zero-argument function whose result depends on the mode fixed at construction. Mode 0 opens a
 * fixed document URL through the fragment's view model and yields Unit, and mode 1 yields the
 * fragment itself. Every other mode reads the consent status and purchase ID from the fragment's
 * arguments and wraps them in a view model factory. The caller must cast the Any result to
 * whatever the chosen mode produces.
 */
package app.payment

import android.os.Build
import ru.rustore.sdk.pay.model.PurchaseId

/**
 * Mode 0 opens the card conditions document, mode 1 returns [fragment],
 * any other mode builds a factory from the "consentStatus" and "purchaseId" arguments.
 */
internal class ConsentArgumentLoader(
    val fragment: PspConsentFragment,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.viewModel.urlOpener.openUrl("https://money.mail.ru/img/cards_conditions.pdf")
                Unit
            }
            1 -> fragment
            else -> {
                // The typed getSerializable overload exists from SDK 33 on. Older versions use the
                // untyped call, where the safe cast turns a value of another type into null.
                val sdkInt = Build.VERSION.SDK_INT
                val statusArguments = fragment.requireArguments()
                // requireNotNull throws IllegalArgumentException when a key is missing or holds
                // another type, so the fragment's arguments must carry both keys.
                val consentStatus = requireNotNull(
                    if (sdkInt >= 33) {
                        statusArguments.getSerializable("consentStatus", ConsentStatus::class.java)
                    } else {
                        statusArguments.getSerializable("consentStatus") as? ConsentStatus
                    }
                )
                val idArguments = fragment.requireArguments()
                val purchaseId = requireNotNull(
                    if (sdkInt >= 33) {
                        idArguments.getSerializable("purchaseId", PurchaseId::class.java)
                    } else {
                        idArguments.getSerializable("purchaseId") as? PurchaseId
                    }
                )
                PspConsentViewModelFactory(consentStatus, purchaseId, 1)
            }
        }
    }
}
