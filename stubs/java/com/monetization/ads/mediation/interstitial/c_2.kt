/** A Yandex Mobile Ads mediation internal (no public counterpart) that app.media.MultiLambda's kind 6 (and app.ui.LambdaAdapter's last kind) forward to; only the SDK builds that kind. A plain declaration that does nothing. */
package com.monetization.ads.mediation.interstitial

class c_2 {
    companion object {
        @JvmStatic fun a(source: yads.m72, owner: c_2, event: yads.zf3) {}

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun a(owner: c_2, event: yads.zf3) {}
    }
}
