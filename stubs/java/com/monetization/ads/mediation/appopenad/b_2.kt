/** Yandex Mobile Ads' app-open mediation internal (no public counterpart; the SDK is not in this build): a is reached only from the SDK's own kinds (app.ui.DispatchFunction2 kind 28, app.ui.LambdaAdapter kind 24). */
package com.monetization.ads.mediation.appopenad

abstract class b_2 {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun a(downloader: yads.m72, placement: b_2, manager: yads.zf3): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun a(placement: b_2, manager: yads.zf3): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}
