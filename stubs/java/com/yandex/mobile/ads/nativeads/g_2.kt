/** Yandex Mobile Ads internal native-ad class (no public counterpart; the SDK is not in this build); ConfirmAction only casts to it. */
package com.yandex.mobile.ads.nativeads

class g_2
