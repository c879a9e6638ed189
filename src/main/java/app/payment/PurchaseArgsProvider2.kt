/*
 * Index 0 returns the source itself. Any other index reads the Serializable purchaseId from the
 * source's arguments and builds a ViewModelFactory from it.
 */
package app.payment

import android.os.Build
import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseArgsProvider2(
    private val source: PurchaseArgsSource,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> source
            else -> {
                val bundle = source.requireArguments()
                // API 33 added the typed getSerializable overload. Older versions use the untyped
                // call, where the safe cast turns a value of another type into null.
                val serializable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("purchaseId", PurchaseId::class.java)
                } else {
                    bundle.getSerializable("purchaseId") as? PurchaseId
                }
                // A missing key or a value of the wrong type both end here as
                // IllegalArgumentException.
                val id = requireNotNull(serializable)
                ViewModelFactory(id, 2)
            }
        }
    }
}
