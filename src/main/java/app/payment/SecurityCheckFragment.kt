/*
 * Shows a security check page in a WebView once the captcha view model's loader succeeds.
 * onViewCreated subscribes to the loader: failures go to the scope's notifier, and success enables
 * JavaScript, installs a client that reports load errors and closes the payment flow, then loads
 * the given URL. onDestroyView cancels the subscription and destroys the WebView.
 */
package app.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import yab.messenger.app.R

class SecurityCheckFragment : BaseFragment(R.layout.sdk_pay_security_check_fragment) {

    /**
     * The factory builds CaptchaViewModel from the scope it receives.
     */
    internal val viewModel: Lazy<CaptchaViewModel> = viewModels {
        factory { (jalleRixScope) ->
            CaptchaViewModel(
                jalleRixScope,
            )
        }
    }

    var webView: WebView? = null
    private var subscription: Cancellable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed and the field cleared so the fragment keeps no handle to a view
        // that is gone.
        subscription?.cancel()
        webView?.destroy()
        webView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(
            WEB_VIEW_STATE_KEY,
            Bundle().apply {
                webView?.saveState(this)
            },
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.sdk_pay_security_check_web_view)
        subscription = viewModel.value.loader.asObservable().subscribe(onNext = { state ->
            when (state) {
                is LoadableState.Default, is LoadableState.Loading -> Unit

                is LoadableState.Failed -> {
                    jalleRixScope.observerState.notifier.notify(state.error)
                }

                is LoadableState.Success -> {
                    webView?.run {
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Any reported load error closes the flow; the message joins code,
                            // description and failing URL, so code -2, description D and URL U
                            // give "-2 D U", and a missing part shows as "null".
                            override fun onReceivedError(
                                view: WebView?,
                                errorCode: Int,
                                description: String?,
                                failingUrl: String?,
                            ) {
                                val crashReport =
                                    PaymentResponseError.InternalError("$errorCode $description $failingUrl")
                                jalleRixScope.crashLogger.value.store.report(crashReport)
                                jalleRixScope.inAppPaymentProcessor.value.sendAction(
                                    StateIntent.Close,
                                )
                            }
                        }
                        // Loading comes after the client is set so the first request is already
                        // covered by it.
                        loadUrl(state.data.url)
                    }
                }
            }
        })
    }

    companion object {

        private const val WEB_VIEW_STATE_KEY = "webViewState"
    }
}
