/*
 * Runs a saved-card purchase: it binds the layout's views, follows the view model's state and
 * starts a card-binding payment request once the view is created. onViewCreated checks three
 * things in order and stops at the first one missing: the binding id argument, the stored product
 * and the active purchase. It then puts the coordinator in saved-card mode and stores the purchase
 * and invoice ids before it builds the request. The request runs on the io scheduler, is mapped to
 * a saved-card payment, is checked against the purchase id, and its outcome reaches the view model
 * through the observer.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import reactive.core.CallbackObserver
import reactive.core.Cancellable
import reactive.core.subscribe
import reactive.dispatchers.Schedulers
import reactive.flow.toObservable
import reactive.mapping.map
import reactive.single.SingleFlatMap
import reactive.threading.subscribeOn
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url
import yab.messenger.app.R

internal class ConfirmFragment : Fragment(R.layout.sdk_pay_purchase_with_saved_card_fragment) {
    
    /**
     * viewModels returns a Lazy, so every use below goes through value, and the view model is
     * created on first access.
     */
    val viewModel = viewModels<ConfirmViewModel>()
    
    /**
     * Holds only the state subscription; onDestroyView cancels it, so the state stream stops
     * calling into this fragment once its views are gone.
     */
    private var pendingJob: Cancellable? = null
    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var progressText: TextView? = null
    private var rustoreLogo: ImageView? = null
    var progressContainer: View? = null
    var webView: WebView? = null

    /** The payment page the WebView loaded; its client reports main-frame errors of this page only. */
    var paymentUrl: String? = null
    var userInfo: LinearLayout? = null
    var userName: TextView? = null
    var userAvatar: ImageView? = null
    private var savedBindingId: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        pendingJob?.cancel()
    }

    override fun onSaveInstanceState(out: Bundle) {
        // The WebView state is stored as a nested bundle under webViewState; with no WebView that
        // bundle is empty.
        out.putBundle("webViewState", Bundle().apply { webView?.saveState(this) })
        super.onSaveInstanceState(out)
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        webView = view.findViewById(R.id.sdk_pay_payment_web_view)
        progressContainer = view.findViewById(R.id.sdk_pay_progress_content)
        progressText = view.findViewById(R.id.sdk_pay_payment_progress_text)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        userInfo = view.findViewById(R.id.sdk_pay_user_info)
        userName = userInfo?.findViewById(R.id.sdk_pay_user_name)
        userAvatar = userInfo?.findViewById(R.id.sdk_pay_user_avatar)
        // This subscription is made before any early return below, so state is observed even when
        // a check fails.
        pendingJob = viewModel.value.state.toObservable().subscribe(onNext = { confirm(it, savedInstanceState) })
        
        val bridge = viewModel.value.interactor
        val bindingId = requireArguments().getString("bindingIdKey")
        // A missing or whitespace-only argument, for example "  ", is reported as an invalid
        // binding id and no request is made.
        if (bindingId == null || bindingId.isBlank()) {
            viewModel.value.onError(RuStorePaymentException.InvalidCardBindingIdException())
            return
        }
        
        // Only whether a stored value exists is checked here.
        val product = bridge.checkPurchaseStatusExecutor.value.repository.store.value
        if (product == null) {
            viewModel.value.onError(RuStorePaymentException.RuStorePayInvalidActivePurchase())
            return
        }

        // Without an active purchase the method returns without reporting any error.
        val activePurchase = bridge.ruStorePayWebView.value.repository.activePurchaseStore.value ?: return

        val successResult = SuccessResult2(activePurchase)
        val purchaseId = activePurchase.purchaseId
        val invoiceId = activePurchase.invoiceId
        
        val coordinator = bridge.paymentCoordinator.value
        // The mode and the purchase and invoice ids are set before the request is built and
        // subscribed.
        coordinator.paymentModeHolder.mode = SavedCardMode
        coordinator.purchaseIdsSaver.store.relay.accept(PaymentIds(purchaseId, invoiceId))
        val paymentLoader = coordinator.paymentLoader
        val successUrl = Url("https://api-m.rustore.ru/payment/redirect/success")
        val failUrl = Url("https://api-m.rustore.ru/payment/redirect/fail")
        val theme = coordinator.themeRepository.getTheme()
        val dataSource = paymentLoader.dataSource
        val requestBuilder = dataSource.requestBuilder
        val request = requestBuilder.buildRequest(
            successUrl = successUrl,
            failUrl = failUrl,
            bindingId = bindingId,
            theme = theme,
            paymentMethod = "CARD_BINDING",
            purchaseId = purchaseId,
        )
        val payment = SingleFlatMap(request, requestBuilder.requestFactory::createRequest, 0)
            .map(dataSource::getPaymentDto)
            .map(paymentLoader.paymentMapper::mapToPaymentWithSavedCard)
            .map(SavedCardPaymentValidator(purchaseId, coordinator))
            .subscribeOn(Schedulers.io())
        val observer = CallbackObserver(
            PaymentErrorHandler2(viewModel.value),
            PaymentActionLambda(viewModel.value, purchaseId, successResult, 2)
        )
        payment.subscribe(observer)
        // The observer is kept in the view model's disposables rather than in pendingJob, so
        // onDestroyView does not cancel the payment request.
        viewModel.value.disposables += observer
    }
}
