package app.payment

import android.webkit.WebResourceRequest

/**
 * Stateless holder whose only member is the static main-frame check.
 */
class WebRequestUtils {

    companion object {

        @JvmStatic
        fun isMainFrameRequest(request: WebResourceRequest?, mainUrl: String): Boolean {
            // Without a request it is treated as a main-frame navigation.
            return request?.isForMainFrame ?: true
        }
    }
}
