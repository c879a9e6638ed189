/*
 * Mode 0 returns the fragment itself. Any other mode reads the security check URL from the
 * fragment's arguments and wraps it in an action.
 */
package app.payment

import android.os.Build
import android.os.Bundle
import kotlin.jvm.functions.Function0
import app.di.BundleUrlCompat
import ru.rustore.sdk.pay.model.Url

class SecurityCheckUrlProvider(val securityCheckFragment: SecurityCheckFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> securityCheckFragment
        else -> {
            val bundle: Bundle = securityCheckFragment.requireArguments()
            // From API 33 the URL is read through the compat helper; older versions use the
            // untyped serializable lookup.
            val url = if (Build.VERSION.SDK_INT >= 33) {
                BundleUrlCompat.getSecurityCheckUrl(bundle)
            } else {
                bundle.getSerializable("securityCheckUrl") as? Url
            }
            // A missing URL throws IllegalArgumentException here, so no action is built without
            // one.
            requireNotNull(url)
            SecurityCheckUrlAction(url as Url, 1)
        }
    }
}
