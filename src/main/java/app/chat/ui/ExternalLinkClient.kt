/*
 * Decides where WebView navigation goes: http and https links stay in the WebView, and any other
 * scheme, including a null one, is handed to the system as an ACTION_VIEW intent.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent

class ExternalLinkClient(
    val context: Context,
) : android.webkit.WebViewClient() {
            override fun shouldOverrideUrlLoading(
                v: android.webkit.WebView,
                r: android.webkit.WebResourceRequest,
            ): Boolean {
                // Returning false tells WebView to load the page itself.
                when (r.url.scheme) {
                    "http", "https" -> return false
                }
                // runCatching absorbs the failure when no app can open the link, such as
                // ActivityNotFoundException.
                runCatching {
                        context.startActivity(
                            Intent(
                                            Intent.ACTION_VIEW,
                                            r.url,
                                        ),
                        )
                    }
                // Returns true even when the intent failed, so WebView never tries to load the
                // non-web scheme itself.
                return true
            }
        }
