/*
 * Runs one of many payment-flow steps from a single invoke call, picked by kind, with receiver and
 * argument supplying the context that step needs. The steps fall into groups: wrapping an HTTP
 * send in a Result, forwarding touch events, pushing payment screens into the shared pay
 * container, setting up WebViews for each screen state, and building reactive chains for signed
 * responses, public keys, discounts and purchases. Several steps build further JalleRixAction
 * instances: kind 21 chains kinds 26 and 15, and kind 27 chains kind 25. Each step casts its
 * inputs without checking, so pairing a kind with the wrong receiver, argument or value type fails
 * with ClassCastException when invoked.
 */
package app.network

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import analytics.paymentTypeName

import dispatchers.backgroundScheduler

import fragments.FragmentTransactionRecord

import http.HttpStatusException

import interop.CacheFileHolder

import kotlin.jvm.internal.Lambda

import app.payment.ActivityHost
import app.payment.AuthorizedPayment
import app.payment.BankApp
import app.payment.BankAppsFragment
import app.payment.BankAppsViewModel
import payment.BankSelectionFragment
import app.payment.CaptchaViewModel
import payment.CardPaymentFragment
import app.payment.ConfirmFragment
import app.payment.ConfirmViewModel
import app.payment.ConsentScreen
import app.payment.ConsentScreenDone
import app.payment.ConsentScreenLoading
import app.payment.ContentStateProductData
import app.payment.CouponUiModel
import app.payment.CouponViewHolder
import app.payment.DialogHostM
import app.payment.DiscountRequest
import payment.DiscountResultMapper
import app.payment.DiscountSelectionParams
import payment.DiscountStep
import app.payment.EripPurchaseFragment
import app.payment.ErrorEventChannel
import payment.FunctionAdapter
import app.payment.JsMessageBridge
import payment.NewCardPaymentViewModel
import app.payment.PayJsBridge
import app.payment.PaySuccessReceiptFragment
import app.payment.PaymentActionLambda
import app.payment.PaymentExtras
import payment.PaymentFailure
import app.payment.PaymentJsBridge
import app.payment.PaymentMethodsFragment
import app.payment.PaymentNavigator
import app.payment.PaymentRequestFactory
import app.payment.PaymentViewModel
import payment.PaymentWebState
import payment.PaymentWebStates
import app.payment.PaymentWebViewClient
import app.payment.Product
import app.payment.Product2
import app.payment.ProductBase
import payment.ProductError
import app.payment.ProductInfo2
import payment.ProductLoading
import app.payment.ProductPurchase
import payment.ProductPurchaseType
import payment.ProgressCallback
import app.payment.PspConsentFragment
import app.payment.PublicKey2
import payment.PublicKeyLookup
import app.payment.PublicKeyProvider
import app.payment.PublicKeyRepository
import app.payment.PublicKeyRequestProvider
import app.payment.PurchaseCreationViewModel
import payment.PurchaseEventData
import app.payment.PurchaseWithNewCardFragment
import app.payment.ReceiptSendingFragment
import app.payment.ReferenceInvoker
import app.payment.RequestType
import app.payment.SbpPaymentMethod
import app.payment.SbpPaymentParams
import app.payment.SbpPurchaseFragment
import app.payment.SecurityCheckFragment
import app.payment.SecurityCheckState
import app.payment.SignatureComponents
import app.payment.SignatureResponseDto
import app.payment.SignatureVerifier
import app.payment.SubscriptionInfo
import payment.SubscriptionPurchaseType
import app.payment.ThunkFunction
import app.payment.WebAuthFragment
import app.payment.WebAuthState
import app.payment.WebPaymentParams
import app.payment.loadAvatar
import app.payment.loadImage
import payment.paymentTypeCode
import payment.putPaymentParams
import payment.resolveColor

import jallerix.ChatSettingsRequestCompanion
import jallerix.MediaRecord
import jallerix.JalleRixFunction

import reactive.CallbackEmitter
import reactive.CreateSource
import reactive.LiftSource
import reactive.OperatorSource

import ru.rustore.sdk.pay.model.RuStorePaymentException

import singles.flatMapSingle

import threading.subscribeOn

import app.ui.PaymentActionAdapter

import yab.messenger.app.R

// Shared one-argument action; [kind] selects which body runs.
class JalleRixAction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The casts of argument to function types in kind 0 cannot be checked at runtime, so the
     * compiler warning is silenced for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0..28 falls through to the bank-app branch at the end, so an unknown
        // kind still runs the SBP launch code with whatever inputs it was given.
        when (kind) {
            0 -> {
                // The incoming value is the request to send, and receiver must be the ClientConfig
                // that performs the send.
                val routedRequest = value as HttpRequest
                // runCatching turns both exceptions thrown by send and the status exception below
                // into a failed Result, so the callback in argument always receives a Result and
                // never sees a thrown exception.
                val result = kotlin.runCatching {
                    val response = (receiver as ClientConfig).send(routedRequest)
                    val status = response.code
                    // Only server errors become failures: a 503 response throws
                    // HttpStatusException(message, 503) and ends up as a failed Result, while a
                    // 404 or 200 response is returned as a success and left for the callback to
                    // judge.
                    if (status in 500..599) {
                        throw HttpStatusException(response.message, status)
                    }
                    response
                }
                // Whatever the mapping function returns becomes this action's result, so the
                // caller gets the transformed Result rather than the raw response.
                return (argument as (Result<Any?>) -> Result<Any?>).invoke(result)
            }

            1 -> {
                // Touch handler: each event goes to the MediaRecord's onTouchEvent, and only the
                // down event's answer is kept.
                val event = value as MotionEvent
                val filter = argument as MediaRecord
                // On ACTION_DOWN the filter's boolean answer is stored in the holder's state as
                // Dispatching or NotDispatching, so the whole gesture is judged by whether the
                // first touch was consumed.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    (receiver as CacheFileHolder).state =
                        if (filter.onTouchEvent.invoke(event)) ChatSettingsRequestCompanion.Dispatching else ChatSettingsRequestCompanion.NotDispatching
                } else {
                    // Later events of the gesture are still forwarded, but their boolean answer is
                    // dropped and the stored state stays as set on ACTION_DOWN.
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }

            // Every navigation kind follows the same two steps: fade animations are set on the
            // transaction first, then the fragment from argument is added to sdk_pay_pay_container
            // with its simple class name as tag. This kind adds the bank-apps screen and passes 1
            // as the last argument.
            2 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                // The tag is the fragment's simple class name, so each screen type has one fixed
                // tag that can be used to find it later.
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as BankAppsFragment,
                    BankAppsFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            // Adds the ERIP purchase screen with the same fade setup and 2 as the last argument.
            3 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as EripPurchaseFragment,
                    EripPurchaseFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            // Adds the DialogHostM screen, which kind 17 later fills with consent content, and
            // passes 1 as the last argument.
            4 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as DialogHostM,
                    DialogHostM::class.java.simpleName,
                    1
                )
                return Unit
            }

            // Adds the new-card purchase screen, whose WebView kind 23 configures, and passes 1 as
            // the last argument.
            5 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as PurchaseWithNewCardFragment,
                    PurchaseWithNewCardFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            // Adds the confirm screen, whose state kind 24 renders, and passes 2 as the last
            // argument.
            6 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as ConfirmFragment,
                    ConfirmFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            // Adds the bank selection screen with 2 as the last argument.
            7 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as BankSelectionFragment,
                    BankSelectionFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            // Adds the SBP purchase screen with 2 as the last argument.
            8 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as SbpPurchaseFragment,
                    SbpPurchaseFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            // Adds the web authorization screen, whose WebView kind 12 sets up, and passes 2 as
            // the last argument.
            9 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as WebAuthFragment,
                    WebAuthFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            // Adds the payment methods list with 1 as the last argument.
            10 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as PaymentMethodsFragment,
                    PaymentMethodsFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            // Adds the PSP consent screen with 1 as the last argument.
            11 -> {
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as PspConsentFragment,
                    PspConsentFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            12 -> {
                // Web auth state handler: the WebView is configured and pointed at the state's
                // auth URL, then any saved WebView state from argument is restored.
                val webAuthState = value as WebAuthState
                val fragment = receiver as WebAuthFragment
                val webAuthUrl = webAuthState.authUrl
                val savedInstanceState = argument as Bundle?
                val viewModelLazy = fragment.viewModel
                // Every step here is skipped if the fragment has no WebView at that moment,
                // because of the safe call on webView.
                fragment.webView?.apply {
                    // The background comes from the theme attribute sdk_pay_surface_primary, with
                    // the light surface color given as fallback, so the page area matches the
                    // sheet before content draws.
                    val themeColor = resolveColor(
                        fragment.requireContext(),
                        R.attr.sdk_pay_surface_primary,
                        R.color.sdk_pay_surface_primary_light
                    )
                    fragment.requireContext().getColor(themeColor).also { setBackgroundColor(it) }
                    // Page scripts reach this bridge under the name Android; its two adapters
                    // forward to the view model's setSession and handleWebError. Reading
                    // viewModelLazy.value here creates the view model if it does not exist yet.
                    addJavascriptInterface(
                        PayJsBridge(
                            PaymentActionAdapter(
                                1,
                                viewModelLazy.value,
                                ErrorEventChannel::class.java,
                                "setSession",
                                "setSession(Ljava/lang/String;)V",
                                0,
                                5
                            ),
                            PaymentActionAdapter(
                                1,
                                viewModelLazy.value,
                                ErrorEventChannel::class.java,
                                "handleWebError",
                                "handleWebError(Ljava/lang/String;)V",
                                0,
                                6
                            )
                        ),
                        "Android"
                    )
                    // The client is built with the fragment and the auth URL, unlike the consent
                    // and card cases which pass the WebView itself.
                    webViewClient =
                        PaymentWebViewClient(0, fragment, webAuthUrl)
                    // JavaScript must be on for the page to call the Android bridge added above.
                    settings.javaScriptEnabled = true
                    setOnTouchListener(ProgressCallback(0))
                    // The URL wrapper is unwrapped with value before loading.
                    loadUrl(webAuthUrl.value)
                }
                // Restoration runs after loadUrl and only when the saved bundle holds a
                // webViewState entry; a null argument skips it.
                savedInstanceState?.getBundle("webViewState")
                    ?.let { fragment.webView?.restoreState(it) }
                return Unit
            }

            13 -> {
                // The boolean from the switch is only cast, never read, so any toggle direction
                // calls the same listener with the coupon model from argument.
                value as Boolean
                (receiver as CouponViewHolder).toggleListener.invoke(argument as CouponUiModel)
                return Unit
            }

            14 -> {
                // Delegates to the provider's request factory with the key string from argument
                // and the given request type, returning whatever that factory builds.
                val requestType = value as RequestType
                return (receiver as PublicKeyRequestProvider).requestFactory.createRequest(argument as String, requestType)
            }

            15 -> {
                // Builds a source around a PaymentActionLambda that holds the provider, the
                // resolved public key and the string from argument; kind 21 uses this with the
                // response data as that string.
                val publicKey = value as PublicKey2
                val provider = receiver as PublicKeyProvider
                val key = argument as String
                return CreateSource(PaymentActionLambda(provider, publicKey, key, 0) as (CallbackEmitter) -> Unit)
            }

            16 -> {
                // Adds the receipt sending screen with 1 as the last argument.
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as ReceiptSendingFragment,
                    ReceiptSendingFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            17 -> {
                // Consent screen handler: the loading state shows and configures the WebView, the
                // done state swaps back to the placeholder, and every other state changes nothing.
                val dialogHostM = receiver as DialogHostM
                when (value as ConsentScreen) {
                    is ConsentScreenLoading -> {
                        // The placeholder is hidden and the WebView shown before it is configured,
                        // so the page appears as soon as it starts loading.
                        dialogHostM.placeholderView?.visibility = View.GONE
                        dialogHostM.webView?.visibility = View.VISIBLE
                        val state = argument as Bundle?
                        val viewModelLazy = dialogHostM.viewModel
                        dialogHostM.webView?.apply {
                            val themeColor = resolveColor(
                                dialogHostM.requireContext(),
                                R.attr.sdk_pay_surface_primary,
                                R.color.sdk_pay_surface_primary_light
                            )
                            setBackgroundColor(dialogHostM.requireContext().getColor(themeColor))
                            // The bridge forwards page messages to
                            // PaymentViewModel.handlePostMessage under the script name Android.
                            addJavascriptInterface(
                                JsMessageBridge(
                                    PaymentActionAdapter(
                                        1,
                                        viewModelLazy.value,
                                        PaymentViewModel::class.java,
                                        "handlePostMessage",
                                        "handlePostMessage(Ljava/lang/String;)V",
                                        0,
                                        7
                                    )
                                ),
                                "Android"
                            )
                            // This client is given the WebView itself and the dialog host, not a
                            // URL, so the URL comes from the fragment arguments below.
                            webViewClient = PaymentWebViewClient(1, this, dialogHostM)
                            settings.javaScriptEnabled = true
                            setOnTouchListener(ProgressCallback(1))
                            // The payment URL is read from the fragment's arguments under
                            // paymentUrl; when it is missing, nothing is loaded and the view model
                            // is told through handleError with a fixed message instead of
                            // throwing.
                            val paymentUrl = dialogHostM.requireArguments().getString("paymentUrl")
                            if (paymentUrl != null) {
                                loadUrl(paymentUrl)
                            } else {
                                viewModelLazy.value.handleError("Url for payment with mobile phone is null")
                            }
                        }
                        // Saved WebView state is restored only in the loading branch; the done
                        // branch leaves the WebView hidden and untouched.
                        state?.getBundle("webViewState")
                            ?.let { dialogHostM.webView?.restoreState(it) }
                    }

                    ConsentScreenDone.INSTANCE -> {
                        dialogHostM.webView?.visibility = View.GONE
                        dialogHostM.placeholderView?.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                return Unit
            }

            18 -> {
                // Adds the card payment screen with 2 as the last argument.
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as CardPaymentFragment,
                    CardPaymentFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            19 -> {
                // Adds the security check screen, whose WebView kind 28 sets up, and passes 2 as
                // the last argument.
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as SecurityCheckFragment,
                    SecurityCheckFragment::class.java.simpleName,
                    2
                )
                return Unit
            }

            20 -> {
                // Adds the payment success receipt screen with 1 as the last argument.
                val fragmentTransaction = value as FragmentTransactionRecord
                (receiver as PaymentNavigator).applyFadeAnimations(fragmentTransaction)
                fragmentTransaction.addFragment(
                    R.id.sdk_pay_pay_container,
                    argument as PaySuccessReceiptFragment,
                    PaySuccessReceiptFragment::class.java.simpleName,
                    1
                )
                return Unit
            }

            21 -> {
                // Signed response handler: the response's key id selects a public key, and the
                // chain ends in a SignatureVerifier built from the response, the activity host and
                // the signature components.
                val apiResponse = value as SignatureResponseDto
                val key_manager = receiver as SignatureComponents
                val deviceInfo = argument as ActivityHost
                val provider = key_manager.signatureFactory
                val keyId = apiResponse.keyId
                val responseData = apiResponse.responseData
                val repository = provider.repository
                // A blank key id fails at once with IllegalStateException, before any key lookup
                // is built.
                check(!keyId.isBlank())
                // The lock on the repository covers only building the lookup chain. The chain
                // starts from a source supplied with the repository and key id, then runs kind 26:
                // a null key there triggers a remote load and lookup by the same key id, while a
                // found key is wrapped directly.
                val cachedKey = synchronized(repository) {
                    OperatorSource(
                        CreateSource(JalleRixSupplier(10, repository, keyId)),
                        JalleRixAction(26, repository, keyId),
                        0
                    )
                }
                // The resolved key then goes through kind 15 with the response data as its string,
                // and the result is flat-mapped into the verifier. So a key id "k1" goes cache to
                // remote fallback to kind 15 to verification, in that order.
                return flatMapSingle(
                    OperatorSource(cachedKey, JalleRixAction(15, provider, responseData), 0),
                    SignatureVerifier(apiResponse, deviceInfo, key_manager)
                )
            }

            22 -> {
                // Discount step: the Unit input only triggers the chain, and all real data comes
                // from the DiscountSelectionParams in argument.
                value as Unit
                val useCase = (receiver as DiscountStep).useCase
                val params = argument as DiscountSelectionParams
                val repository = useCase.repository
                val purchaseId = params.purchaseId
                val discounts = params.discounts
                val step = params.step
                val dataSource = repository.dataSource
                // The request is built from the purchase id, the repository's data source, the
                // chosen discounts and the step number.
                val request = CreateSource(DiscountRequest(purchaseId, dataSource, discounts, step))
                // subscribeOn moves the request source, and the work chained after it, onto the
                // background scheduler.
                val dispatched = subscribeOn(request, backgroundScheduler())
                // The adapter binds the data source's requestFactory.createRequest, so each
                // RequestType produced above becomes a request through that factory.
                val createRequest = PaymentActionAdapter(
                    1,
                    dataSource.requestFactory,
                    PaymentRequestFactory::class.java,
                    "createRequest",
                    "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                    0,
                    16
                )
                // The created request is flat-mapped through repository function 26, then through
                // mapper 0 of the use case. Mapper 1 is applied last through LiftSource, so both
                // mapper stages see the same use case.
                val response = flatMapSingle(
                    flatMapSingle(OperatorSource(dispatched, createRequest, 0), JalleRixFunction(26, repository)),
                    DiscountResultMapper(useCase, 0)
                )
                return LiftSource(response, DiscountResultMapper(useCase, 1), 1)
            }

            23 -> {
                val fragment = receiver as PurchaseWithNewCardFragment
                // New-card payment handler: Ready shows and configures the WebView, Loading shows
                // the progress indicator, and any other state leaves the views as they are.
                when (value as PaymentWebState) {
                    PaymentWebStates.Ready -> {
                        fragment.progressIndicator?.visibility = View.GONE
                        fragment.webView?.visibility = View.VISIBLE
                        val bundle = argument as Bundle?
                        fragment.webView?.apply {
                            val themeColor = resolveColor(
                                fragment.requireContext(),
                                R.attr.sdk_pay_surface_primary,
                                R.color.sdk_pay_surface_primary_light
                            )
                            setBackgroundColor(fragment.requireContext().getColor(themeColor))
                            // Page messages reach NewCardPaymentViewModel.proceedPostMessage
                            // through the bridge named Android.
                            addJavascriptInterface(
                                JsMessageBridge(
                                    ReferenceInvoker(
                                        1,
                                        fragment.viewModel.value,
                                        NewCardPaymentViewModel::class.java,
                                        "proceedPostMessage",
                                        "proceedPostMessage(Ljava/lang/String;)V",
                                        0,
                                        0
                                    )
                                ),
                                "Android"
                            )
                            webViewClient = PaymentWebViewClient(2, this, fragment)
                            settings.javaScriptEnabled = true
                            setOnTouchListener(ProgressCallback(2))
                            // Unlike the consent screen, a missing paymentUrl argument here throws
                            // IllegalArgumentException from requireNotNull instead of being
                            // reported to the view model.
                            val paymentUrl = requireNotNull(fragment.requireArguments().getString("paymentUrl"))
                            loadUrl(paymentUrl)
                        }
                        // Saved WebView state is applied after loadUrl and only when the argument
                        // bundle holds webViewState.
                        bundle?.getBundle("webViewState")
                            ?.let { fragment.webView?.restoreState(it) }
                    }

                    PaymentWebStates.Loading -> {
                        fragment.webView?.visibility = View.GONE
                        fragment.progressIndicator?.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                return Unit
            }

            24 -> {
                // Confirm screen renderer: argument holds saved state for the WebView, and value
                // is the current product state to show.
                val savedInstanceState = argument as Bundle?
                val fragment = receiver as ConfirmFragment
                when (val state = value as ProductBase) {
                    is ProductLoading -> {
                        // Both the loading state and the error state only make the loading view
                        // visible; neither touches the product or web views.
                        fragment.loadingView?.visibility = View.VISIBLE
                    }

                    is Product -> {
                        // With white label enabled the loading view is hidden; otherwise it stays
                        // visible even though product data has arrived.
                        fragment.loadingView?.visibility = if (state.whiteLabelEnabled) {
                            View.GONE
                        } else View.VISIBLE
                        // Title and icon come from the purchase info. The icon is loaded with a
                        // placeholder drawable and a corner radius read from the bottom sheet
                        // dimension.
                        val productInfo = state.purchase.purchaseInfo
                        val user = state.user
                        fragment.productImage?.let {
                            it.loadImage(productInfo.icon.value, R.drawable.sdk_pay_ic_product_image_placeholder, fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius))
                        }
                        fragment.productTitle?.text = productInfo.title.value
                        // The subtitle is picked by the info's type: a one-time product gets the
                        // product subtitle and a subscription gets the subscription subtitle, and
                        // the when has no else branch.
                        fragment.productSubtitle?.text = when (productInfo) {
                            is ProductInfo2 -> {
                                fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                            }

                            is SubscriptionInfo -> {
                                fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                            }
                        }
                        fragment.waitingText?.setText(fragment.getString(R.string.sdk_pay_waiting_payment_result_text))
                        // A null user hides the whole user block. A user without an avatar URL
                        // still shows the name and block but loads no avatar.
                        if (user != null) {
                            fragment.userName?.text = user.name
                            user.avatarUrl?.let { avatarUrl ->
                                fragment.userAvatar?.apply {
                                    loadAvatar(avatarUrl.value, R.drawable.sdk_pay_no_user_avatar)
                                }
                            }
                            fragment.userInfoLayout?.visibility = View.VISIBLE
                        } else {
                            fragment.userInfoLayout?.visibility = View.GONE
                        }
                        // The WebView is used only when the state carries a URL; otherwise the
                        // placeholder is shown and the WebView hidden.
                        val url = state.url
                        if (url != null) {
                            // The current URL is stored on the fragment before the WebView is set
                            // up.
                            fragment.currentUrl = url.value
                            fragment.webPlaceholder?.visibility = View.GONE
                            fragment.webView?.apply {
                                val confirmViewModel = fragment.viewModel.value
                                // Page messages go to ConfirmViewModel.proceedPostMessage. Unlike
                                // the other WebView cases, no background color is set here.
                                addJavascriptInterface(
                                    JsMessageBridge(
                                        ReferenceInvoker(
                                            1,
                                            confirmViewModel,
                                            ConfirmViewModel::class.java,
                                            "proceedPostMessage",
                                            "proceedPostMessage(Ljava/lang/String;)V",
                                            0,
                                            10
                                        )
                                    ),
                                    "Android"
                                )
                                webViewClient = PaymentWebViewClient(
                                    3,
                                    this,
                                    fragment
                                )
                                settings.javaScriptEnabled = true
                                setOnTouchListener(ProgressCallback(3))
                            }
                            // Here saved state is restored before the WebView is shown and loadUrl
                            // is called, the reverse of the order used in the other WebView cases.
                            savedInstanceState?.getBundle("webViewState")
                                ?.let { fragment.webView?.restoreState(it) }
                            fragment.webView?.visibility = View.VISIBLE
                            fragment.webView?.loadUrl(url.value)
                        } else {
                            fragment.webPlaceholder?.visibility = View.VISIBLE
                            fragment.webView?.visibility = View.GONE
                        }
                    }

                    is ProductError -> {
                        fragment.loadingView?.visibility = View.VISIBLE
                    }
                }
                return Unit
            }

            25 -> {
                // Builds the content state from the payment extras in value and the purchase in
                // argument.
                val paymentExtras = value as PaymentExtras
                val productPurchase = argument as ProductPurchase
                val viewModel = receiver as PurchaseCreationViewModel
                val dependencies = viewModel.dependencies
                // The last flag is true when the payment state store's current value is an
                // AuthorizedPayment or WebPaymentParams, and false for any other state.
                return ContentStateProductData(
                    paymentExtras,
                    productPurchase,
                    dependencies.paymentStateRepository.value.store.state.current.get() is AuthorizedPayment ||
                        dependencies.paymentStateRepository.value.store.state.current.get() is WebPaymentParams
                )
            }

            26 -> {
                // Public key resolver used by kind 21: a null key means it was not found locally,
                // and argument holds the key id to search for.
                val publicKey = value as PublicKey2?
                return if (publicKey == null) {
                    val cache = (receiver as PublicKeyRepository).cache
                    // The remote load and its flat-map through cache function 9 are built while
                    // holding the cache's lock; the lock covers only building the chain.
                    val remoteKeys = synchronized(cache) {
                        flatMapSingle(cache.remoteDataSource.load(), JalleRixFunction(9, cache))
                    }
                    // PublicKeyLookup then searches the loaded keys for the key id from argument.
                    flatMapSingle(remoteKeys, PublicKeyLookup(argument as String, 0))
                } else {
                    // A key already found is wrapped in a thunk source, so both branches return a
                    // source and the caller handles them the same way.
                    val thunk = ThunkFunction(1, publicKey)
                    CreateSource(thunk)
                }
            }

            27 -> {
                // Product purchase handler: sends the purchase analytics event, posts a purchase
                // event, then loads the purchase and turns it into content state through kind 25.
                val productPurchase = value as ProductPurchase
                val viewModel = receiver as PurchaseCreationViewModel
                val purchaseType = (argument as Product2).purchaseType
                val paymentType = paymentTypeCode(productPurchase.paymentMethod)
                val invoiceId = productPurchase.invoiceId
                val purchaseId = productPurchase.purchaseId
                val dependencies = viewModel.dependencies
                val analytics = dependencies.purchaseAnalytics.value
                // General analytics parameters go in first, so any later put with the same key
                // replaces the general value.
                val params = buildMap<String, String> {
                    putAll(analytics.generalAnalyticsParametersFactory.create())
                    // The purchase type becomes "3" for a one-time product and "4" for a
                    // subscription; the when has no else branch, so only these two types are
                    // handled.
                    val purchaseTypeCode = when (purchaseType) {
                        is ProductPurchaseType -> "3"
                        is SubscriptionPurchaseType -> "4"
                    }
                    put("purchase_type", purchaseTypeCode)
                    // Payment type name and invoice id are added by the shared helper, and the
                    // purchase id's value is stored under purchaseId.
                    putPaymentParams(this, paymentTypeName(paymentType), invoiceId)
                    put("purchaseId", purchaseId.value)
                }
                analytics.analyticsSender.send("jalleRix.purchaseProduct", params)
                // The event with purchase and invoice ids is posted before the purchase is
                // fetched.
                val event = PurchaseEventData(purchaseId, invoiceId)
                dependencies.purchaseEventRepository.value.source.events.post(event)
                // getPurchase yields the payment extras, which kind 25 pairs with this
                // productPurchase to build ContentStateProductData.
                return flatMapSingle(
                    dependencies.purchaseRepository.value.getPurchase(purchaseId),
                    JalleRixAction(25, viewModel, productPurchase)
                )
            }

            28 -> {
                // Security check handler: same WebView setup as web auth, but the URL comes from
                // the security check state and the bridge carries three callbacks.
                val securityCheckState = value as SecurityCheckState
                val fragment = receiver as SecurityCheckFragment
                val securityCheckUrl = securityCheckState.securityCheckUrl
                val savedInstanceState = argument as Bundle?
                val viewModelLazy = fragment.viewModel
                fragment.webView?.apply {
                    val themeColor = resolveColor(
                        fragment.requireContext(),
                        R.attr.sdk_pay_surface_primary,
                        R.color.sdk_pay_surface_primary_light
                    )
                    fragment.requireContext().getColor(themeColor).also { setBackgroundColor(it) }
                    // Under the script name Android the page can call handleSuccessPassing and
                    // close with no arguments, and handleWebError with a string, all on
                    // CaptchaViewModel.
                    addJavascriptInterface(
                        PaymentJsBridge(
                            FunctionAdapter(
                                0,
                                viewModelLazy.value,
                                CaptchaViewModel::class.java,
                                "handleSuccessPassing",
                                "handleSuccessPassing()V",
                                0,
                                1
                            ),
                            FunctionAdapter(
                                0,
                                viewModelLazy.value,
                                CaptchaViewModel::class.java,
                                "close",
                                "close()V",
                                0,
                                2
                            ),
                            ReferenceInvoker(
                                1,
                                viewModelLazy.value,
                                CaptchaViewModel::class.java,
                                "handleWebError",
                                "handleWebError(Ljava/lang/String;)V",
                                0,
                                19
                            )
                        ),
                        "Android"
                    )
                    // As in web auth, the client gets the fragment and the URL wrapper directly.
                    webViewClient =
                        PaymentWebViewClient(4, fragment, securityCheckUrl)
                    settings.javaScriptEnabled = true
                    setOnTouchListener(ProgressCallback(4))
                    loadUrl(securityCheckUrl.value)
                }
                // Saved state is restored after loading, and only when the argument bundle holds
                // webViewState.
                savedInstanceState?.getBundle("webViewState")
                    ?.let { fragment.webView?.restoreState(it) }
                return Unit
            }

            else -> {
                // SBP bank choice: value carries the payment URL and ids, receiver is the bank
                // apps view model, and argument is the chosen bank app.
                val paymentParams = value as SbpPaymentParams
                val paymentUrl = paymentParams.paymentUrl
                val bankAppsViewModel = receiver as BankAppsViewModel
                val analyticsParams = bankAppsViewModel.analytics
                val bankApp = argument as BankApp
                val packageName = bankApp.packageName
                val selectedBankId = bankAppsViewModel.selectedBankId
                val invoiceId = paymentParams.invoiceId
                val purchaseId = paymentParams.purchaseId
                // The bank's package name is logged as selectedBankName, and rustore_payment is
                // added only when selectedBankId is not 0. An id of 0 leaves that key out, unless
                // the general parameters already carry it.
                val params = buildMap<String, String> {
                    putAll(analyticsParams.generalAnalyticsParametersFactory.create())
                    put("selectedBankName", packageName.value)
                    if (selectedBankId != 0) {
                        put("rustore_payment", paymentTypeName(selectedBankId))
                    }
                    put("invoiceId", invoiceId.value)
                    put("purchaseId", purchaseId.value)
                }
                analyticsParams.analyticsSender.send("JalleRixPaymentSBP.selected", params)
                val activePurchase = bankAppsViewModel.purchaseHolder.repository.state.activePurchase
                // With an active purchase, the SBP handler receives the purchase type. Without
                // one, the error is shown, but the code still goes on to the event and the bank
                // launch below.
                if (activePurchase != null) {
                    val sbpHandler = bankAppsViewModel.sbpHandler
                    val purchaseType = paymentParams.purchaseType
                    sbpHandler.handle(purchaseType)
                } else {
                    bankAppsViewModel.showError(
                        RuStorePaymentException.RuStorePayInvalidActivePurchase())
                }
                // The SBP method event is sent for this purchase id whether or not the active
                // purchase check passed.
                bankAppsViewModel.eventChannel.send(SbpPaymentMethod(purchaseId))
                val bankNavigator = bankAppsViewModel.navigator
                val schema = bankApp.schema
                val bankName = bankApp.name.value
                val scheme = schema.value
                val paymentNavigator = bankNavigator.navigator
                // The payment URL keeps its host, path and query, and only its scheme is swapped
                // for the bank's schema. A URL with scheme https and a schema of bankx becomes the
                // same URL with scheme bankx, which targets the bank's app.
                val bankUri = Uri.parse(paymentUrl.value).buildUpon().scheme(schema.value).build()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets the intent start an activity from a context that
                    // is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = bankUri
                }
                // Only activities matching MATCH_DEFAULT_ONLY count. When no installed app handles
                // the bank URI, the user gets PaymentFailure with the bank name and scheme, and
                // nothing is launched.
                if (paymentNavigator.context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                    try {
                        val navigator = bankNavigator.navigator
                        // The purchase screen is shown before the bank app starts, so it is in
                        // place when the user returns.
                        navigator.showPurchase(purchaseId)
                        // The launch intent is rebuilt from the same URL and scheme, so it targets
                        // the URI that was just checked.
                        val launchUri = Uri.parse(paymentUrl.value).buildUpon().scheme(scheme).build()
                        val launchIntent = Intent(Intent.ACTION_VIEW).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = launchUri
                        }
                        navigator.context.startActivity(launchIntent)
                    } catch (e: ActivityNotFoundException) {
                        bankAppsViewModel.showError(PaymentFailure(bankName, scheme))
                    }
                } else {
                    bankAppsViewModel.showError(PaymentFailure(bankName, scheme))
                }
                return Unit
            }
        }
    }

}
