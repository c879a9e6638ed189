/*
 * Supplies values for SbpPurchaseFragment through a zero-argument function. Case 0 returns the
 * fragment itself, and any other case reads the binding id and the purchase id from the fragment's
 * arguments and builds a ViewModelFactory2 from them. Both ids are required, so a missing one
 * throws.
 */
package app.payment

import android.os.Build
import app.compat.BundleApi33
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.PurchaseId

class PaymentArgsSupplier(@JvmField val fragment: SbpPurchaseFragment, @JvmField val caseIndex: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> fragment
            else -> {
                val f = fragment
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                val bindingArguments = f.requireArguments()
                // From API 33 the typed getters in BundleApi33 are used. Older releases use the
                // deprecated getSerializable with a safe cast, so a value of the wrong type reads
                // as null.
                val sdkInt = Build.VERSION.SDK_INT
                val bindingValue: Serializable? =
                    if (sdkInt >= 33) {
                        BundleApi33.getBindingId(bindingArguments)
                    } else {
                        @Suppress("DEPRECATION")
                        bindingArguments.getSerializable("bindingId") as? BindingId
                    }
                // A missing or wrongly typed bindingId fails here with IllegalArgumentException,
                // before purchaseId is read.
                if (bindingValue == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                val bindingId = (bindingValue as BindingId).value
                val purchaseArguments = f.requireArguments()
                val purchaseValue: Serializable? =
                    if (sdkInt >= 33) {
                        BundleApi33.getPurchaseId(purchaseArguments)
                    } else {
                        @Suppress("DEPRECATION")
                        purchaseArguments.getSerializable("purchaseId") as? PurchaseId
                    }
                if (purchaseValue == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                val purchaseId = purchaseValue as PurchaseId
                ViewModelFactory2(bindingId, purchaseId, 0)
            }
        }
    }
}
