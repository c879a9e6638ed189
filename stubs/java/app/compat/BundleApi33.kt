/** Stand-in for the pay SDK's API 33 typed-bundle reads (the SDK is not served by any registry), handed on to AndroidX's BundleCompat. */
package app.compat

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.payment.BindingId
import ru.rustore.sdk.pay.model.PurchaseId

object BundleApi33 {
    /** The "bindingId" argument, or null when it is missing or not a [BindingId]. */
    fun getBindingId(bundle: Bundle): BindingId? = BundleCompat.getSerializable(bundle, "bindingId", BindingId::class.java)

    /** The "purchaseId" argument, or null when it is missing or not a [PurchaseId]. */
    fun getPurchaseId(bundle: Bundle): PurchaseId? = BundleCompat.getSerializable(bundle, "purchaseId", PurchaseId::class.java)
}
