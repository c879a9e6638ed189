/** Yandex Mobile Ads' ad container view, a plain stand-in (the SDK is not in this build). */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.widget.FrameLayout

open class NativeAdView(context: Context) : FrameLayout(context)
