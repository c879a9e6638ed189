/** Yandex Mobile Ads' native ad, a plain stand-in (the SDK is not in this build): bindNativeAd fills a card's views from the ad. */
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    fun bindNativeAd(binder: NativeAdViewBinder)
}
