/*
 * Runs a subscription update screen. onViewCreated binds layout views into nullable fields, wires
 * each purchase control to viewModel.purchase with a matching payment option, and then subscribes
 * to viewModel.state. Each emission hides the progress layout and fills in the product text. It
 * shows only the payment buttons whose methods are available, labels them with theme texts or the
 * formatted ruble total, hands saved cards to the adapter and loads images through the theme's
 * imageLoader. onDestroyView drops the adapter and cancels the subscription.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod
import yab.messenger.app.R

internal class SubscriptionUpdateFragment : Fragment(R.layout.sdk_pay_subscription_update_fragment) {

    /**
     * Handle to the state subscription started at the end of onViewCreated; cancelling it in
     * onDestroyView stops the callback from writing into widgets of a torn-down layout.
     */
    private var subscriptionJob: Cancellable? = null
    /**
     * View fields start null, are assigned in onViewCreated and are read with ?. inside the state
     * callback.
     */
    var progressIndicatorLayout: View? = null
    var contentLayout: LinearLayout? = null
    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var basicPurchaseButtonLayout: FrameLayout? = null
    var purchaseButton: Button? = null
    var sbpPurchaseButton: FrameLayout? = null
    var sbpPriceView: TextView? = null
    var sberPayPurchaseButton: FrameLayout? = null
    var sberPayPriceView: TextView? = null
    var eripPurchaseButton: FrameLayout? = null
    var eripPriceView: TextView? = null
    var newCardHint: TextView? = null
    private var paymentMethodBlock: LinearLayout? = null
    var paymentMethodsList: RecyclerView? = null
    var paymentMethodsAdapter: ItemAdapter? = null
    /**
     * viewModels() scopes the view model to this fragment and creates it on first access, which
     * happens in onViewCreated when the adapter callback reference is bound.
     */
    @JvmField val viewModelLazy: Lazy<JalleRixViewModel> = viewModels()
    private val viewModel by viewModelLazy

    override fun onDestroyView() {
        // The adapter is dropped with the view; each onViewCreated builds a new one.
        paymentMethodsAdapter = null
        subscriptionJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The subscription is set up last because its callback reads every field assigned above. In
     * the callback the subtitle falls back to the short description when longDescription is null.
     * The card list is hidden when paymentMethods.cards is empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressIndicatorLayout = view.findViewById(R.id.sdk_pay_progress_indicator_layout)
        contentLayout = view.findViewById(R.id.sdk_pay_content_layout)
        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        basicPurchaseButtonLayout = view.findViewById(R.id.sdk_pay_basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.sdk_pay_purchase_button)
        sbpPurchaseButton = view.findViewById(R.id.sdk_pay_sbp_purchase_button)
        sberPayPurchaseButton = view.findViewById(R.id.sdk_pay_sber_pay_purchase_button)
        eripPurchaseButton = view.findViewById(R.id.sdk_pay_erip_purchase_button)
        // Price labels are looked up inside their own button layouts, so a label stays null when
        // its button was not found.
        sbpPriceView = sbpPurchaseButton?.findViewById(R.id.sdk_pay_sbp_purchase_button_price)
        sberPayPriceView = sberPayPurchaseButton?.findViewById(R.id.sdk_pay_sber_pay_purchase_button_price)
        eripPriceView = eripPurchaseButton?.findViewById(R.id.sdk_pay_erip_purchase_button_price)
        newCardHint = view.findViewById(R.id.sdk_pay_subscription_update_new_card_hint)
        paymentMethodBlock = view.findViewById(R.id.sdk_pay_payment_method_block)
        // The adapter gets the view model's setActivePaymentMethod as its callback, and
        // submitPaymentMethods gives it new cards on each state emission.
        paymentMethodsAdapter = ItemAdapter(viewModel::setActivePaymentMethod)
        paymentMethodsList = view.findViewById<RecyclerView>(R.id.sdk_pay_payment_methods).apply {
            adapter = paymentMethodsAdapter
            // Passes pixel sizes from dimension resources: the l spacer for start and end, and the
            // xs spacer for spacerSizeHorizontal.
            addItemDecoration(
                SpacerItemDecoration(
                    spacerSizeHorizontalStart = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                    spacerSizeHorizontal = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                    spacerSizeHorizontalEnd = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                )
            )
            // Without an item animator, resubmitting the card list on every emission runs no
            // change animations.
            itemAnimator = null
        }
        // The plain card button and its layout are shown only when none of SBP, SberPay and ERIP
        // is available. For example, if SBP is available and the others are not, only the SBP
        // button shows. The button text is the theme's purchaseButton label, or the pay string
        // filled with the ruble total when that label is null.
        purchaseButton?.setOnClickListener {
            viewModel.purchase(PaymentMethodOptions.BasicPaymentMethod.PaymentCard())
        }
        // Each tap passes a fresh option instance to viewModel.purchase.
        sbpPurchaseButton?.setOnClickListener {
            viewModel.purchase(PaymentMethodOptions.BasicPaymentMethod.SBP())
        }
        // On every emission the SberPay button also gets its background and icon from the theme's
        // imageLoader.
        sberPayPurchaseButton?.setOnClickListener {
            viewModel.purchase(PaymentMethodOptions.BasicPaymentMethod.SberPay())
        }
        // The ERIP button is visible only when paymentMethods.erip is non-null and available. Its
        // label falls back to the pay string with the ruble total.
        eripPurchaseButton?.setOnClickListener {
            viewModel.purchase(PaymentMethodOptions.BasicPaymentMethod.ERIP())
        }
        // This block is made visible on every emission together with the new card hint. Tapping it
        // purchases with NewPaymentCard instead of a listed card.
        paymentMethodBlock?.setOnClickListener {
            viewModel.purchase(PaymentMethodOptions.NewPaymentCard())
        }
        // State updates are delivered on the main scheduler.
        subscriptionJob = viewModel.state.asObservable()
            .observeOn(Schedulers.main())
            .subscribe(onNext = { (productInfo, taxInfo) ->
                val (theme, app, paymentMethods) = productInfo
                val description = app.description
                val purchaseUiLabels = theme.purchaseUiLabels

                progressIndicatorLayout?.isVisible = false
                contentLayout?.isVisible = true
                productTitle?.text = description.description
                productSubtitle?.text = description.longDescription ?: description.description

                val price = app.totalPrice
                val rubPriceInfo = CurrencyFormatter.formatPriceRub(price).price

                val originalPriceInfo = if (price.label != app.originalPrice.label) {
                    CurrencyFormatter.formatPriceRub(app.originalPrice).price
                } else {
                    null
                }

                val isAvailable: (PaymentMethod) -> Boolean = { it.isAvailable }

                val isAvailableSBP = paymentMethods.sbp?.let(isAvailable) ?: false
                val isAvailableSberPay = paymentMethods.sberPay?.let(isAvailable) ?: false
                val isAvailableERIP = paymentMethods.erip?.let(isAvailable) ?: false

                val isDefaultPurchaseButton = !isAvailableSBP && !isAvailableSberPay && !isAvailableERIP

                purchaseButton?.isVisible = isDefaultPurchaseButton

                basicPurchaseButtonLayout?.isVisible = isDefaultPurchaseButton

                purchaseButton?.text = purchaseUiLabels.purchaseButton ?: getString(
                    R.string.sdk_pay_pay_pay_button_pay,
                    rubPriceInfo.text
                )

                sbpPurchaseButton?.isVisible = isAvailableSBP

                sbpPriceView?.text = purchaseUiLabels.sbpButton ?: getString(
                    R.string.sdk_pay_pay_pay_button_pay,
                    rubPriceInfo.text
                )

                sberPayPurchaseButton?.isVisible = isAvailableSberPay
                sberPayPurchaseButton?.background = theme.imageLoader.loadBackgroundDrawable(
                    requireActivity(),
                    ImageUrlProvider.SberPayButton(ImageUrlProvider.ResourceIdentifier.BUTTON_BACKGROUND)
                )
                theme.imageLoader.loadImage(this, sberPayPurchaseButton, ImageUrlProvider.SberPayButton(ImageUrlProvider.ResourceIdentifier.BUTTON_ICON))
                theme.imageLoader.loadImage(this, view.findViewById(R.id.sdk_pay_sber_pay_icon), ImageUrlProvider.SberPayLogo())
                sberPayPriceView?.text = purchaseUiLabels.sberPayButton ?: getString(
                    R.string.sdk_pay_pay_pay_button_pay,
                    rubPriceInfo.text
                )
                eripPurchaseButton?.isVisible = isAvailableERIP
                eripPriceView?.text = purchaseUiLabels.eripButton ?: getString(
                    R.string.sdk_pay_pay_pay_button_pay,
                    rubPriceInfo.text
                )

                newCardHint?.isVisible = true
                paymentMethodBlock?.isVisible = true

                paymentMethodsList?.isVisible = paymentMethods.cards.isNotEmpty()
                paymentMethodsAdapter?.submitPaymentMethods(paymentMethods.cards, taxInfo)

                theme.imageLoader.loadCornerImage(
                    lifecycleOwner = this,
                    imageView = productImage,
                    urlProvider = ImageUrlProvider.PaymentCard(app.icon),
                    radius = resources.getDimensionPixelSize(R.dimen.sdk_pay_admission_card_stub_card_image_radius)
                )
            })
    }
}
