/** Yandex Mobile Ads' native ad loader, a plain stand-in (the SDK is not in this build): only its constructor is called. */
package com.yandex.mobile.ads.nativeads

import android.content.Context

class NativeAdLoader(val context: Context)
