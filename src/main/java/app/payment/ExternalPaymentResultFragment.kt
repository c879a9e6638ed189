/*
 * Displays a payment result screen backed by ExternalPaymentResultViewModel. z binds the product,
 * progress, logo and user views and subscribes to the view model's events, which go to
 * FragmentEventLambda; t disposes that subscription. x starts a purchase check: PurchaseCheckCall
 * runs on a background scheduler, passes through two operator stages and is observed on the main
 * scheduler, where results and errors go to the view model's handlers. y cancels the check, and
 * the next x starts a fresh one, so x and y must run in pairs to avoid a lingering check.
 */
package app.payment

import adapters.toObservable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import functions.CapturingLambda
import reactive.Schedulers
import sources.fromCallable
import streams.OperatorStream
import streams.StreamAdapter
import streams.Subscription
import streams.observeOn
import streams.subscribeBy
import streams.subscribeOn
import yab.messenger.app.R

class ExternalPaymentResultFragment : x6.p_2(R.layout.sdk_pay_external_payment_result_fragment) {

    /**
     * Set in z and disposed in t; null until z has run.
     */
    var resultDisposable: Subscription? = null

    var productImage: ImageView? = null

    var productTitle: TextView? = null

    var productSubtitle: TextView? = null

    var paymentProgressText: TextView? = null

    var rustoreLogo: ImageView? = null

    var userInfo: LinearLayout? = null

    var userName: TextView? = null

    var userAvatar: ImageView? = null

    val viewModel: ExternalPaymentResultViewModel by run {
        val factoryProducer = PurchaseArgsProvider3(this, 1)
        val ownerProducer = PurchaseArgsProvider3(this, 0)
        vk.a_2.q(
            this,
            ExternalPaymentResultViewModel::class,
            ThunkFunction(2, ownerProducer),
            factoryProducer,
        )
    }

    override fun t() {
        super.t()
        // The safe call makes this a no-op when z never created the events subscription.
        resultDisposable?.dispose()
    }

    override fun x() {
        super.x()
        val model = viewModel
        // Cancels any earlier check first, so repeated calls to x never leave two checks
        // delivering results to the same view model.
        model.checkSubscription?.dispose()
        val repository = model.dependencies.purchaseCheckRepository
        val purchaseId = model.purchaseId
        // The callable is deferred until subscription and then runs on the background scheduler.
        val subscribed = fromCallable(PurchaseCheckCall(repository, purchaseId))
            .subscribeOn(Schedulers.background())
        val mapped = OperatorStream(subscribed, CapturingLambda(24, repository), 1)
        val handled = OperatorStream(mapped, IndexedLambda(1, 23))
        // Switching to the main scheduler here means both view model handlers run on the main
        // thread.
        val observed = StreamAdapter(handled).observeOn(Schedulers.main())
        // Stored on the view model rather than the fragment so that y and the next x can cancel
        // it.
        model.checkSubscription = observed.subscribeBy(
            onError = model::handlePurchaseCheckingError,
            onNext = model::handlePurchasePaymentResult,
        )
    }

    override fun y() {
        super.y()
        // Only the check is cancelled here; the events subscription lives until t.
        viewModel.checkSubscription?.dispose()
    }

    override fun z(view: View, bundle: Bundle?) {
        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        paymentProgressText = view.findViewById(R.id.sdk_pay_payment_progress_text)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        // userName and userAvatar are looked up inside this layout, so if it is missing both stay
        // null.
        val layout: LinearLayout? = view.findViewById(R.id.sdk_pay_user_info)
        userInfo = layout
        userName = layout?.findViewById(R.id.sdk_pay_user_name)
        val info: View? = userInfo
        userAvatar = info?.findViewById(R.id.sdk_pay_user_avatar)
        // The returned subscription is kept so that t can dispose it.
        resultDisposable = viewModel.events.toObservable().subscribeBy(onNext = FragmentEventLambda(this, 1))
    }
}
