/** Yandex Mobile Ads' media view, a plain stand-in (the SDK is not in this build). */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.widget.FrameLayout

open class MediaView(context: Context) : FrameLayout(context)
