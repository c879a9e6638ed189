/**
 * The native-ad load listener the decompiled code builds under the made-up name lb.AdLoadListener
 * (kind 21: NativeAdPreloader's). Only the Ads SDK reports to it (here the stand-in loader, with one
 * plain ad a request); what it does follows NativeAdPreloader's own comments.
 */
package lb

import app.chat.ui.NativeAdPreloader
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener

class AdLoadListener(@JvmField val kind: Int, @JvmField val owner: Any?) : NativeAdLoadListener {
    /** A loaded ad joins the cache, and the next loadAds may ask for another. */
    @Suppress("UNCHECKED_CAST")
    override fun onAdLoaded(ad: NativeAd) {
        val preloader = owner as NativeAdPreloader
        (preloader.adCache as MutableList<Any?>).add(ad)
        preloader.loading = false
    }

    /** A failure reported later starts the minute loadAds waits before trying again. */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val preloader = owner as NativeAdPreloader
        preloader.loading = false
        preloader.lastAttemptMillis = System.currentTimeMillis()
    }
}
