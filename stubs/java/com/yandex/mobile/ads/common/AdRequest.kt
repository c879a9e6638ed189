/** Yandex Mobile Ads' ad request and its builder, a plain stand-in (the SDK is not in this build); NativeAdPreloader builds one per load. */
package com.yandex.mobile.ads.common

class AdRequest private constructor(@JvmField val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequest = AdRequest(adUnitId)
    }
}
