/** AppMetrica's location source under an obfuscated name its 7.6.0 location module does not hold (a reads the location manager), as app.core.MultiCallback kind 9 calls it: a plain declaration. */
package io.appmetrica.analytics.location.impl

abstract class u_2 {
    companion object {
        @JvmStatic fun a(source: u_2, manager: android.location.LocationManager): Any? = throw UnsupportedOperationException("AppMetrica internal")
    }
}
