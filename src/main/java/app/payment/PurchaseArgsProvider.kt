/*
 * Supplies, by kind, either the fragment itself (kind 0) or a ViewModelFactory built from the
 * purchase id in the fragment's arguments.
 */
package app.payment

import android.os.Build
import app.di.BundleUrlCompat
import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseArgsProvider(
    val fragment: ReceiptSendingFragment,
    val kind: Int
) : () -> Any {
    override fun invoke() = when (kind) {
        0 -> fragment

        else -> ViewModelFactory(
            (if (Build.VERSION.SDK_INT >= 33) {
                BundleUrlCompat.getPurchaseId(fragment.requireArguments())
            } else {
                fragment.requireArguments().getSerializable("purchaseId") as? PurchaseId
            } ?: throw IllegalArgumentException("Required value was null.")) as PurchaseId,
            1
        )
    }
}
