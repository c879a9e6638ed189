/*
 * Shows the payment page for paying with a new card in a WebView, driven by the session store's
 * loadable state. onViewCreated subscribes to that state: loading shows the progress indicator,
 * failure hides it and hands the error to the scope's notifier, and success enables JavaScript,
 * installs a bridge and an error-reporting client, then loads the page. Bridge callbacks and load
 * errors become intents sent to the in-app payment processor. onDestroyView cancels the
 * subscription so no later state reaches views that are gone.
 */
package app.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.rustore.sdk.pay.model.RuStorePaymentException
import yab.messenger.app.R

internal class PurchaseWithNewCardFragment : BaseFragment(R.layout.sdk_pay_purchase_with_new_card_fragment) {

    /**
     * Resolved lazily through viewModels, so the store is created on first access in onViewCreated
     * and survives configuration changes.
     */
    val viewModel: Lazy<PaymentSessionStore> = viewModels()

    var webView: WebView? = null
    var progressIndicator: View? = null
    private var subscription: Cancellable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        webView?.saveState(bundle)
        // The WebView state goes into a nested bundle stored under WEB_VIEW_STATE_KEY.
        outState.putBundle(WEB_VIEW_STATE_KEY, bundle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.sdk_pay_payment_web_view)
        progressIndicator = view.findViewById(R.id.sdk_pay_progress_indicator)
        subscription = viewModel.value.stateFlow.asObservable().subscribe(onNext = { state ->
            when (state) {
                is LoadableState.Default -> Unit
                is LoadableState.Loading -> {
                    progressIndicator?.isVisible = true
                }
                is LoadableState.Failed -> {
                    progressIndicator?.isVisible = false
                    // Failures are not shown here; they are passed to the scope's notifier.
                    jalleRixScope.observerState.notifier.notify(state.error)
                }
                is LoadableState.Success -> {
                    progressIndicator?.isVisible = false
                    webView?.run {
                        // JavaScript must be on for the page to reach the bridge registered next.
                        settings.javaScriptEnabled = true
                        // Registered under JS_BRIDGE, so the page calls handleSuccess, handleClose
                        // and handleError on that global name; a page error is wrapped as a web
                        // payment error inside a RetrieveProductDetails intent.
                        addJavascriptInterface(
                            PaymentJsBridge(
                                onSuccess = { jalleRixScope.inAppPaymentProcessor.value.sendAction(StateIntent.Success) },
                                onError = { error ->
                                    jalleRixScope.inAppPaymentProcessor.value.sendAction(StateIntent.RetrieveProductDetails(
                                        RuStorePaymentException.RuStorePayWebPaymentError(error)
                                    ))
                                },
                                onClose = { jalleRixScope.inAppPaymentProcessor.value.sendAction(StateIntent.Close) },
                            ),
                            JS_BRIDGE,
                        )
                        webViewClient = object : WebViewClient() {
                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                // A main-frame failure names the requested URL; a subresource
                                // failure names only the encoded authority of the session's
                                // payment URI, or an empty string when it has none.
                                val pageForError = if (request?.isForMainFrame == true) {
                                    request.url
                                } else {
                                    state.data.createUri().encodedAuthority.orEmpty()
                                }
                                // For error code -2, description D and page P the message reads
                                // "-2 D P"; a missing error gives "null null P".
                                val message = "${error?.errorCode} ${error?.description} $pageForError"
                                // The failure is both reported to the crash logger and sent to the
                                // processor as a web payment auth error.
                                jalleRixScope.crashLogger.value.store.report(PaymentResponseError.InternalError(message))
                                jalleRixScope.inAppPaymentProcessor.value.sendAction(StateIntent.RetrieveProductDetails(RuStorePaymentException.RuStorePayWebPaymentAuthError(message)))
                            }
                        }
                        // Loading comes last so the bridge and client are already in place for the
                        // first request.
                        loadUrl(state.data.createUrl())
                    }
                }
            }
        })
    }

    companion object {

        private const val WEB_VIEW_STATE_KEY = "webViewState"
        private const val JS_BRIDGE = "jsBridge"
    }
}
