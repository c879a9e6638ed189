package app.chat.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView

/**
 * The feed's native ad card (MultiLambda kind 16 paints it and binds the ad to it): the ad's
 * container holds the icon and favicon, title, sponsor line, body, media, age and domain, the
 * warning, the feedback mark and the call-to-action button, top to bottom. [boundAd] is the ad
 * bound last, so that repainting does not bind the same ad again.
 */
class AdCardView(context: Context) : FrameLayout(context) {
    val adView = NativeAdView(context)
    val iconView = ImageView(context)
    val faviconView = ImageView(context)
    val feedbackView = ImageView(context)
    val titleView = TextView(context)
    val sponsoredView = TextView(context)
    val bodyView = TextView(context)
    val mediaView = MediaView(context)
    val ageView = TextView(context)
    val domainView = TextView(context)
    val warningView = TextView(context)
    val callToActionView = TextView(context)
    var boundAd: NativeAd? = null

    init {
        // As wide as the feed, as tall as its parts.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = dp(12f).toInt()
            setPadding(pad, pad, pad, pad)
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        listOf<View>(iconView, faviconView, titleView, feedbackView).forEach { header.addView(it) }
        column.addView(header)
        listOf<View>(sponsoredView, bodyView, mediaView, ageView, domainView, warningView, callToActionView)
            .forEach { column.addView(it) }
        adView.addView(column)
        addView(adView)
    }

    /** [value] dp in pixels on this screen. */
    fun dp(value: Float): Float = value * resources.displayMetrics.density
}
