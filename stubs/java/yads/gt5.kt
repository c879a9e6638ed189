/**
 * Yandex Mobile Ads internal (no public counterpart; the SDK is not in this build): an ad loader's
 * callbacks for a failed and a loaded native ad. ConfirmAction's last two kinds forward to them;
 * only the SDK's own code builds those kinds, so they do nothing here.
 */
package yads

import com.yandex.mobile.ads.common.AdRequestError

class gt5 {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun a(owner: gt5, error: AdRequestError): Any? = Unit

        @Suppress("UNUSED_PARAMETER")
        fun a(owner: gt5, ad: com.yandex.mobile.ads.nativeads.g_2): Any? = Unit
    }
}
