/**
 * Yandex Mobile Ads' native ad loader, a plain stand-in (the SDK and its ad server are not
 * here; no network): each loadAd hands the listener at once one plain ad, [PlainNativeAd].
 */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest

@Suppress("UNUSED_PARAMETER")
class NativeAdLoader(context: Context) {
    fun loadAd(request: AdRequest, listener: NativeAdLoadListener) =
        listener.onAdLoaded(PlainNativeAd("Пример объявления", "Здесь могла быть ваша реклама", "Реклама"))
}

/** The stand-in's ad: plain texts bound into the card's views, and a plain grey placeholder for its image. */
class PlainNativeAd(val title: String, val body: String, val sponsored: String) : NativeAd {
    override fun bindNativeAd(binder: NativeAdViewBinder) {
        mapOf("title" to title, "body" to body, "sponsored" to sponsored).forEach { (view, text) -> (binder.views[view] as TextView?)?.text = text }
        binder.views["media"]?.run { background = ColorDrawable(0xFFB0BEC5.toInt()); minimumHeight = (120 * resources.displayMetrics.density).toInt() }
    }
}
