/** A Yandex Mobile Ads mediation internal (no public counterpart) that app.util3.DispatchingSupplier kind 2 forwards to; only the SDK builds that kind. */
package com.monetization.ads.mediation.base.initialize

class a_2 {
    companion object {
        @JvmStatic fun a(owner: a_2): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}
