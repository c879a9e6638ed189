/** Yandex Mobile Ads' native ad loader, a plain stand-in (the SDK and its ad server are not here): it loads no ad, so the listener never hears back. */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequest

@Suppress("UNUSED_PARAMETER")
class NativeAdLoader(context: Context) {
    fun loadAd(request: AdRequest, listener: NativeAdLoadListener) = Unit
}
