/** Yandex Mobile Ads' view binder, a plain stand-in (the SDK is not in this build): which of a card's views show which part of the ad. */
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class NativeAdViewBinder private constructor(val adView: NativeAdView, val views: Map<String, View>) {
    class Builder(private val adView: NativeAdView) {
        private val views = LinkedHashMap<String, View>()
        fun setAgeView(view: TextView) = apply { views["age"] = view }
        fun setBodyView(view: TextView) = apply { views["body"] = view }
        fun setCallToActionView(view: TextView) = apply { views["call_to_action"] = view }
        fun setDomainView(view: TextView) = apply { views["domain"] = view }
        fun setFaviconView(view: ImageView) = apply { views["favicon"] = view }
        fun setFeedbackView(view: ImageView) = apply { views["feedback"] = view }
        fun setIconView(view: ImageView) = apply { views["icon"] = view }
        fun setMediaView(view: MediaView) = apply { views["media"] = view }
        fun setSponsoredView(view: TextView) = apply { views["sponsored"] = view }
        fun setTitleView(view: TextView) = apply { views["title"] = view }
        fun setWarningView(view: TextView) = apply { views["warning"] = view }
        fun build() = NativeAdViewBinder(adView, views)
    }
}
