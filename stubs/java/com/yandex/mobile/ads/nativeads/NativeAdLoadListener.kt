/** Yandex Mobile Ads' native ad load listener, a plain stand-in (the SDK is not in this build): what the loader reports a load with. */
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}
