/*
 * A zero-argument function: in mode 0 it returns its fragment, and otherwise it reads the
 * serialized purchase result from the fragment's arguments and wraps it in a
 * PurchaseResultFactory.
 */
package app.payment

import android.os.Build

/**
 * Mode 0 returns [fragment], any other mode builds a factory from the "purchaseResult" argument.
 */
class PurchaseResultArgumentLoader(
    val fragment: PurchaseResultFragment,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment
            else -> {
                val arguments = fragment.requireArguments()
                // The typed overload is used from SDK 33 on. requireNotNull below throws when the
                // key is missing or holds another type.
                val purchaseResult = if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("purchaseResult", PurchaseResult::class.java)
                } else {
                    arguments.getSerializable("purchaseResult") as? PurchaseResult
                }
                PurchaseResultFactory(1, requireNotNull(purchaseResult))
            }
        }
    }
}
