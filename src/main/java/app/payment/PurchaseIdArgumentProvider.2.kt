/*
 * Supplies by index either the fragment itself (index 0) or, for any other index, a PurchaseIdArgs
 * built from the purchaseId in the fragment's arguments.
 */
package app.payment

import android.os.Build
import android.os.Bundle
import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseIdArgumentProvider(
    val fragment: EripPurchaseFragment,
    val providerIndex: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (providerIndex) {
            0 -> fragment
            else -> {
                val arguments: Bundle = fragment.requireArguments()
                // The type-checked getSerializable overload exists only from API 33; older
                // versions use the untyped call plus a safe cast.
                val purchaseId = if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("purchaseId", PurchaseId::class.java)
                } else {
                    arguments.getSerializable("purchaseId") as? PurchaseId
                }
                // A missing or mistyped purchaseId throws IllegalArgumentException here.
                PurchaseIdArgs(requireNotNull(purchaseId), 0)
            }
        }
}
