/*
 * Supplies on demand either the owning fragment or a SecurityCheckScreen for the URL in the
 * fragment's arguments, with the index fixed at construction selecting which.
 */
package app.payment

import android.os.Build
import app.di.BundleUrlCompat
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.Url

internal final class AuthUrlSupplier(
    val fragment: WebAuthFragment,
    private val index: Int
) : Lambda<Any>(0), () -> Any {

    // Index 0 supplies the fragment itself; any other index builds the screen from its "authUrl" argument.
    override fun invoke(): Any {
        if (this.index != 0) {
            val bundle = this.fragment.requireArguments()
            // API 33 and later read the URL through BundleUrlCompat, while older versions cast the
            // untyped getSerializable result.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleUrlCompat.getAuthUrl(bundle)
            } else {
                bundle.getSerializable("authUrl") as? Url
            }
            // A missing "authUrl" argument throws IllegalArgumentException here, so no screen is
            // built.
            requireNotNull(serializable)
            return SecurityCheckScreen(serializable as Url, 0)
        }
        return this.fragment
    }
}
