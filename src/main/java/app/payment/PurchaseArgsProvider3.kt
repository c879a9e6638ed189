/*
 * Kind 0 yields the fragment; any other kind builds a PurchaseIdProducer from the purchaseId
 * argument.
 */
package app.payment

import android.os.Build
import ru.rustore.sdk.pay.model.PurchaseId

/** Возвращает сам фрагмент либо данные, собранные из id покупки в его аргументах */
internal class PurchaseArgsProvider3(
    val fragment: Fragment2,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment
        else -> {
            val bundle = fragment.requireArguments()
            // API 33 and up use the typed getSerializable; older versions cast the result of the
            // deprecated call.
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("purchaseId", PurchaseId::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("purchaseId") as? PurchaseId
            }
            // Throws IllegalArgumentException if no PurchaseId is found under purchaseId.
            val id = requireNotNull(serializable)
            PurchaseIdProducer(id, 5)
        }
    }
}
