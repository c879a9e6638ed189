/** Stand-in for the pay SDK's typed-bundle helper (the SDK is not served by any registry): the reads its screens call, handed on to AndroidX's BundleCompat. */
package app.di

import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Url

object BundleUrlCompat {
    /** The "purchaseId" argument of a pay screen, or null when it is missing or of another type. */
    fun getPurchaseId(bundle: Bundle): PurchaseId? =
        BundleCompat.getSerializable(bundle, "purchaseId", PurchaseId::class.java)

    /** The "authUrl" argument of the sign-in screen, or null when it is missing or not a [Url]. */
    fun getAuthUrl(bundle: Bundle): Url? = BundleCompat.getSerializable(bundle, "authUrl", Url::class.java)

    /** The "securityCheckUrl" argument of the security check screen, or null when it is missing or not a [Url]. */
    fun getSecurityCheckUrl(bundle: Bundle): Url? = BundleCompat.getSerializable(bundle, "securityCheckUrl", Url::class.java)
}
