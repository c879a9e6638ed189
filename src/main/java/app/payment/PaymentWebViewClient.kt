/*
 * Handles WebView callbacks for several payment screens in one client, choosing behaviour by the
 * integer mode and casting target and host to that mode's screen types. When a page starts, modes
 * 1 to 3 inject a script that forwards window message events to a JavaScript object named Android
 * and show a progress view. When the page finishes, that view is hidden only while the host's
 * WebView is visible. Link interception reports purchase outcomes or terms clicks, or hands legal
 * pages to a navigator. Main-frame load errors become screen errors or purchase failures, and SSL
 * errors go to the pay client's orchestration config.
 */
package app.payment

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import reactive.Schedulers
import reactive.scheduling.observeOn
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url

/**
 * Each stringChecks value fixes the runtime types of target and host: 1 uses a
 * DialogHostM host, 2 a PurchaseWithNewCardFragment, 3 a ConfirmFragment, and 0 and other values a Url
 * host. Any other pairing fails with ClassCastException at the first cast.
 */
class PaymentWebViewClient(
    val stringChecks: Int,
    val target: Any,
    val host: Any
) : android.webkit.WebViewClient() {

    /**
     * Modes 1 to 3 call super first and then run the listener script through target, which must
     * therefore be the WebView. They then show the host's progress view; mode 3 uses
     * progressContainer instead of progressIndicator. Every other mode only calls super.
     */
    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
        when (stringChecks) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                (target as WebView).loadUrl("javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});")
                (host as DialogHostM).progressIndicator?.visibility = View.VISIBLE
            }

            2 -> {
                super.onPageStarted(view, url, favicon)
                (target as WebView).loadUrl("javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});")
                (host as PurchaseWithNewCardFragment).progressIndicator?.visibility = View.VISIBLE
            }

            3 -> {
                super.onPageStarted(view, url, favicon)
                (target as WebView).loadUrl("javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});")
                (host as ConfirmFragment).progressContainer?.visibility = View.VISIBLE
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * The progress view is hidden only when the host's WebView is non-null and VISIBLE. If the
     * WebView is null or hidden, the indicator shown at page start stays on screen.
     */
    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        when (stringChecks) {
            1 -> {
                super.onPageFinished(view, url)
                val wv = (host as DialogHostM).webView
                if (wv?.getVisibility() == View.VISIBLE) {
                    (host as DialogHostM).progressIndicator?.visibility = View.GONE
                }
            }

            2 -> {
                super.onPageFinished(view, url)
                val wv = (host as PurchaseWithNewCardFragment).webView
                if (wv?.getVisibility() == View.VISIBLE) {
                    (host as PurchaseWithNewCardFragment).progressIndicator?.visibility = View.GONE
                }
            }

            3 -> {
                super.onPageFinished(view, url)
                val wv = (host as ConfirmFragment).webView
                if (wv?.getVisibility() == View.VISIBLE) {
                    (host as ConfirmFragment).progressContainer?.visibility = View.GONE
                }
            }

            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Returns true, which consumes the navigation, only for matched terms or legal links in modes
     * 1 and 4. Every other path returns the base class result. Modes 2 and 3 throw
     * IllegalArgumentException when the request or its URL is null.
     */
    override fun shouldOverrideUrlLoading(
        view: android.webkit.WebView?,
        request: WebResourceRequest?
    ): Boolean {
        when (stringChecks) {
            1 -> {
                val url: Uri? = request?.url
                val urlString = url?.toString()
                // The terms address is matched as a substring and the privacy page only by exact
                // equality. The same two tests decide the return value at the end of this branch,
                // so change both places together.
                val termsPageUrl = "https://money.mail.ru/oferta"
                val privacyLaw = "https://www.rustore.ru/help/legal/concent-payment-refund"
                if (urlString != null) {
                    val vm = (host as DialogHostM).viewModel.value
                    val paymentUrl = vm.crashReporter
                    val logger = vm.eventChannel

                    // With no active product, neither the success nor the fail URL is checked. The
                    // problem is sent to the crash reporter and shown as a message, and the return
                    // decision below still runs.
                    val activeProduct = vm.sessionStore.activePurchaseRepository.dataSource.activeProduct
                    if (activeProduct == null) {
                        paymentUrl.report(
                            RuStorePaymentException.RuStorePayInvalidActivePurchase("No active purchase found when proceeding with redirect url.")
                        )
                        vm.reportErrorMessage("No active purchase found when proceeding with redirect url.")
                    } else {
                        // The purchase id may be null. The success branch then reports an error,
                        // and the fail branch shows a message instead of requesting a purchase
                        // URL.
                        val productPurchase = vm.analyticsTracker.repository.dataSource.productPurchase

                        val productPurchaseId = productPurchase?.purchaseId

                        val partnerWebViewSuccessUrl = vm.paymentRepository.dataSource.successUrl.value

                        // This is a substring match checked before the fail URL. A redirect whose
                        // URL contains the configured success URL anywhere counts as success, even
                        // if it also contains the fail URL.
                        if (urlString.contains(partnerWebViewSuccessUrl)) {
                            if (productPurchaseId != null) {
                                logger.sendRedirectSuccess(productPurchaseId)
                            } else {
                                paymentUrl.report(
                                    RuStorePaymentException.RuStorePaymentCommonException("Product purchase id was not found on success redirect")
                                )
                                vm.reportErrorMessage("Product purchase id was not found on success redirect")
                            }
                        } else {
                            // Обработка редиректа в случае неудачной оплаты по счету мобильного телефона
                            val failedPhonePaymentUrl = vm.configRepository.dataSource.partnerWebViewFailUrl.value
                            if (urlString.contains(failedPhonePaymentUrl)) {
                                if (productPurchaseId != null) {
                                    // The consent screen is posted as done before the purchase URL
                                    // request is sent, so it is closed even if that request later
                                    // fails.
                                    vm.screenEvents.post(ConsentScreenDone.INSTANCE)
                                    val request = PurchaseUrlRequest(productPurchaseId)
                                    val errorSource = vm.stateHolder.dataSource.httpClient

                                    // The mapped result is observed on the main scheduler. Success
                                    // calls handleNetErrorResponse with the same purchase id, and
                                    // failure goes to handleNetError. The returned subscription
                                    // handle is added to pendingJobs.
                                    errorSource.requestFactory
                                        .fetchPurchaseUrl(request)
                                        .mapToDomain()
                                        .observeOn(Schedulers.main())
                                        .subscribe({ vm.handleNetErrorResponse(productPurchaseId) }, vm::handleNetError)
                                        .let(vm.pendingJobs::add)
                                } else {
                                    vm.reportErrorMessage("Error occurred during payment by mobile phone account")
                                }
                            } else if (urlString.contains(termsPageUrl) || urlString == privacyLaw) {
                                logger.sendTermsClicked(urlString)
                            }
                        }
                    }
                } else {
                    (host as DialogHostM).viewModel.value.showError("Request url is null")
                }

                // For example, a URL containing the terms address returns true and the WebView
                // does not load it. A null URL shows "Request url is null" first and then falls
                // through to super.
                return if ((urlString == null || !urlString.contains(termsPageUrl)) && urlString != privacyLaw) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    true
                }
            }

            // Each intercepted URL builds a new PurchaseHandler from the view model's purchase
            // dependencies and passes it the URL string. The navigation is not consumed here; the
            // result is always the base class's.
            2 -> {
                val url = requireNotNull(request?.url) { "Required value was null." }

                val store = (host as PurchaseWithNewCardFragment).viewModel.value

                val from = url.toString()

                with(store) {
                    with(appComponent) {
                        with(purchaseDependencies) {
                            PurchaseHandler(
                                successUrlRepository,
                                failureUrlRepository,
                                activePurchaseStateRepository,
                                getActivePurchaseUseCase,
                                getPurchaseApplicationUseCase,
                                getProductPurchaseUseCase,
                                rejectPurchaseUseCase,
                                router,
                                analytics,
                                postMessageFactory,
                                logger,
                            ).handle(from)
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // This is the same as mode 2, but the host is a ConfirmFragment.
            3 -> {
                val url = requireNotNull(request?.url) { "Required value was null." }

                val store = (host as ConfirmFragment).viewModel.value

                val from = url.toString()

                with(store) {
                    with(appComponent) {
                        with(purchaseDependencies) {
                            PurchaseHandler(
                                successUrlRepository,
                                failureUrlRepository,
                                activePurchaseStateRepository,
                                getActivePurchaseUseCase,
                                getPurchaseApplicationUseCase,
                                getProductPurchaseUseCase,
                                rejectPurchaseUseCase,
                                router,
                                analytics,
                                postMessageFactory,
                                logger
                            ).handle(from)
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Mode 4 reads target, not host, as a SecurityCheckFragment. Only the two legal links
            // are passed to the navigator's openUrl. They are matched by the same tests as the
            // return below, so exactly those links are consumed and every other URL loads
            // normally.
            4 -> {
                val url: Uri? = request?.url

                val uri = url?.toString()

                val store = (target as SecurityCheckFragment).viewModel.value

                val vkIdPrivacyUrl =
                    "https://vk.ru/legal/vkid_captcha_privacy?desktop=1"
                val vkIdTosUrl = "https://id.vk.ru/about/faq/users/account_problem/24022?desktop=1"

                // A null URL is reported as an error on the fragment's view model and then left to
                // the base class.
                if (uri != null) {
                    if (uri.contains(vkIdPrivacyUrl) || uri == vkIdTosUrl) {
                        store.eventSender.navigator.openUrl(uri)
                    }
                } else {
                    (target as SecurityCheckFragment).viewModel.value.reportError(
                        RuStorePaymentException.RuStorePaymentCommonException("Request url is null.")
                    )
                }

                return if ((uri == null || !uri.contains(vkIdPrivacyUrl)) && uri != vkIdTosUrl) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    true
                }
            }
        }
        // Modes without a branch here, such as 0 or 5, get only the base class behaviour.
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Reports an error only when the pay client's approval-URL handler accepts the request as a
     * main-frame request for the expected URL; other failing requests are ignored. Any branch that
     * reaches the pay client throws RuStorePayClientNotCreated when AppComponent.instance is null.
     */
    override fun onReceivedError(
        view: android.webkit.WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when (stringChecks) {
            1 -> {
                // Reads the paymentUrl argument. If it is absent, the error is dropped without
                // touching the pay client, so no exception is thrown.
                val paymentUrl = (host as DialogHostM).requireArgs().getString(
                    "paymentUrl"
                )

                if (paymentUrl != null) {
                    val payClient = AppComponent.instance
                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                            "To get an instance of the RuStorePayClient, you must first initialize it"
                        )

                    val isFromMainFrame = payClient.paymentApprovalUrlModeHandler.value.isMainFrameRequest(
                        request,
                        paymentUrl
                    )

                    // Mode 1 only shows text built from the error's description and code. Either
                    // part prints as null when error is null.
                    if (isFromMainFrame) {
                        (host as DialogHostM).viewModel.value.showError(
                            "Error description: ${error?.description}. Error code: ${error?.errorCode}"
                        )
                    }
                }
            }

            2 -> {
                val paymentUrl = (host as PurchaseWithNewCardFragment).requireArgs().getString(
                    "paymentUrl"
                )

                if (paymentUrl != null) {
                    val payClient = AppComponent.instance
                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                            "To get an instance of the RuStorePayClient, you must first initialize it"
                        )

                    val isFromMainFrame = payClient.paymentApprovalUrlModeHandler.value.isMainFrameRequest(
                        request,
                        paymentUrl
                    )

                    // Modes 2 and 3 do not show the text themselves. They pass it to handleFailure
                    // on a PurchaseHandler built from the same dependencies as in
                    // shouldOverrideUrlLoading.
                    if (isFromMainFrame) {
                        val vm = (host as PurchaseWithNewCardFragment).viewModel.value

                        with(vm) {
                            with(appComponent) {
                                with(purchaseDependencies) {
                                    PurchaseHandler(
                                        successUrlRepository,
                                        failureUrlRepository,
                                        activePurchaseStateRepository,
                                        getActivePurchaseUseCase,
                                        getPurchaseApplicationUseCase,
                                        getProductPurchaseUseCase,
                                        rejectPurchaseUseCase,
                                        router,
                                        analytics,
                                        postMessageFactory,
                                        logger,
                                    ).handleFailure(
                                        "Error description: ${error?.description}. Error code: ${error?.errorCode}"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                // Mode 3 takes the expected URL from the fragment's paymentUrl property rather
                // than from its arguments.
                val paymentUrl = (host as ConfirmFragment).paymentUrl

                if (paymentUrl != null) {
                    val payClient = AppComponent.instance
                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                            "To get an instance of the RuStorePayClient, you must first initialize it"
                        )

                    val isFromMainFrame = payClient.paymentApprovalUrlModeHandler.value.isMainFrameRequest(
                        request,
                        paymentUrl
                    )

                    if (isFromMainFrame) {
                        val vm = (host as ConfirmFragment).viewModel.value

                        with(vm) {
                            with(appComponent) {
                                with(purchaseDependencies) {
                                    PurchaseHandler(
                                        successUrlRepository,
                                        failureUrlRepository,
                                        activePurchaseStateRepository,
                                        getActivePurchaseUseCase,
                                        getPurchaseApplicationUseCase,
                                        getProductPurchaseUseCase,
                                        rejectPurchaseUseCase,
                                        router,
                                        analytics,
                                        postMessageFactory,
                                        logger
                                    ).handleFailure(
                                        "Error description: ${error?.description}. Error code: ${error?.errorCode}"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Mode 0 checks against the Url host's value and reports to a WebAuthFragment target.
            // The else branch does the same with a SecurityCheckFragment target, so mode 4 needs a
            // Url host together with that target.
            0 -> {
                val payClient = AppComponent.instance

                    ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it"
                    )

                val urlChecker = payClient.paymentApprovalUrlModeHandler.value

                val url = (host as Url).value

                val isMainFrame = urlChecker.isMainFrameRequest(
                    request,
                    url
                )

                if (isMainFrame) {
                    (target as WebAuthFragment).viewModel.value.reportError(
                        RuStorePaymentException.RuStorePaymentCommonException(
                            "Error description: ${error?.description}. Error code: ${error?.errorCode}"
                        )
                    )
                }
            }

            else -> {
                val payClient = AppComponent.instance

                    ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it"
                    )

                val urlChecker = payClient.paymentApprovalUrlModeHandler.value

                val url = (host as Url).value

                val isMainFrame = urlChecker.isMainFrameRequest(
                    request,
                    url
                )

                if (isMainFrame) {
                    (target as SecurityCheckFragment).viewModel.value.reportError(
                        RuStorePaymentException.RuStorePaymentCommonException(
                            "Error description: ${error?.description}. Error code: ${error?.errorCode}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Every mode does the same thing. With a non-null handler it delegates the handler and error
     * to the pay client's orchestration config, throwing first if the client is not created. With
     * a null handler nothing happens and the base class is not called.
     */
    override fun onReceivedSslError(
        view: android.webkit.WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        when (stringChecks) {
            0 -> {
                if (handler != null) {
                    val payClient = AppComponent.instance

                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it",
                    )

                    payClient.orchestrationConfig.value
                        .handleSslError(
                            handler,
                            error
                        )
                }
            }

            1 -> {
                if (handler != null) {
                    val payClient = AppComponent.instance

                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it",
                    )

                    payClient.orchestrationConfig.value
                        .handleSslError(
                            handler,
                            error
                        )
                }
            }

            2 -> {
                if (handler != null) {
                    val payClient = AppComponent.instance
                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                            "To get an instance of the RuStorePayClient, you must first initialize it"
                        )

                    payClient.orchestrationConfig.value
                        .handleSslError(
                            handler,
                            error
                        )
                }
            }

            3 -> {
                if (handler != null) {
                    val payClient = AppComponent.instance

                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it",
                    )

                    payClient.orchestrationConfig.value
                        .handleSslError(
                            handler,
                            error
                        )
                }
            }
            else -> {
                if (handler != null) {
                    val payClient = AppComponent.instance

                        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it",
                    )

                    payClient.orchestrationConfig.value
                        .handleSslError(
                            handler,
                            error
                        )
                }
            }
        }
    }

}
