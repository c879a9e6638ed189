/** Yandex Mobile Ads' ad request error, a plain stand-in (the SDK is not in this build); ConfirmAction only casts to it. */
package com.yandex.mobile.ads.common

class AdRequestError
