/**
 * Yandex Mobile Ads internal (no public counterpart; the SDK is not in this build). ConfirmAction's
 * kind 24 forwards to it; only the SDK's own code builds that kind, so it does nothing here.
 */
package yads

import android.content.Context

class ag_2 {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun a(owner: hg, context: Context): Any? = Unit
    }
}
