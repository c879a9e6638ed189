package app.payment

import android.os.Build
import ru.rustore.sdk.pay.model.PurchaseId

internal class PurchaseIdArgumentProvider(
    private val fragment: BankAppsFragment,
    private val id: Int,
) : () -> Any {
    override fun invoke(): Any {
        // id 0 supplies the view model owner, any other id builds the factory from the purchase id argument
        return when (id) {
            0 -> fragment
            else -> {
                val bundle = fragment.requireArguments()
                // Throws IllegalArgumentException if "purchaseId" is missing or holds another
                // type. API 33 and above use the typed lookup; older versions cast with as?, so a
                // wrong type also becomes null.
                val purchaseId = requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("purchaseId", PurchaseId::class.java)
                    } else {
                        bundle.getSerializable("purchaseId") as? PurchaseId
                    }
                )
                ViewModelFactory(purchaseId, 4)
            }
        }
    }
}
