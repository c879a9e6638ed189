/*
 * Shows the screen for choosing a payment method. onViewCreated looks up every view into nullable
 * fields and gives the list an adapter bound to the view model's purchaseWithNewCard and
 * selectPaymentMethod. It then wires five click targets and starts observing the view model's
 * uiState. onDestroyView drops the adapter and cancels that observation, so each view lifecycle
 * opens one subscription and closes it.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ProducerWrapper
import app.jallerix.JalleRixLambda
import flows.EnergySaver
import androidx.fragment.app.Fragment
import subscription.Cancellable
import subscription.FlowUtils
import viewmodel.FragmentViewModels
import yab.messenger.app.R

class PaymentMethodsFragment : Fragment(R.layout.sdk_pay_payment_methods_fragment) {

    /**
     * The view model is created on the first read of value, which happens in onViewCreated. The
     * two ViewModelOwnerProducer instances over this fragment differ only in their index, 0 or 1.
     */
    @JvmField val viewModel = FragmentViewModels.viewModelLazy(
        this,
        JalleRixViewModel2::class,
        ProducerWrapper(9, ViewModelOwnerProducer(this, 0)),
        ViewModelOwnerProducer(this, 1),
    )

    /**
     * Holds the uiState subscription and stays null until onViewCreated sets it; the safe call in
     * onDestroyView allows for that.
     */
    var dataJob: Cancellable? = null

    /**
     * View fields stay null until onViewCreated fills them through findViewById.
     */
    var toolbarLayout: LinearLayout? = null
    var closeIcon: ImageView? = null
    var titleView: TextView? = null

    var methodsList: RecyclerView? = null

    var basicPurchaseLayout: FrameLayout? = null
    var purchaseButton: Button? = null

    var sbpButtonLayout: FrameLayout? = null
    var sbpPriceView: TextView? = null

    var sberPayButtonLayout: FrameLayout? = null
    var sberPayPriceView: TextView? = null

    var eripButtonLayout: FrameLayout? = null
    var eripPriceView: TextView? = null

    var progressLayout: LinearLayout? = null
    var promoTariffContent: View? = null
    var promoTariffText: TextView? = null
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        paymentMethodsAdapter = null
        dataJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarLayout = view.findViewById(R.id.sdk_pay_payment_methods_toolbar)
        closeIcon = view.findViewById(R.id.sdk_pay_toolbar_close_icon)
        titleView = view.findViewById(R.id.sdk_pay_toolbar_title)

        methodsList = view.findViewById(R.id.sdk_pay_payment_methods_list)

        basicPurchaseLayout = view.findViewById(R.id.sdk_pay_basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.sdk_pay_purchase_button)

        sbpButtonLayout = view.findViewById(R.id.sdk_pay_sbp_purchase_button)
        // Each price view is searched inside its own button layout, so it stays null whenever that
        // layout is missing.
        sbpPriceView = sbpButtonLayout?.findViewById(R.id.sdk_pay_sbp_purchase_button_price)

        sberPayButtonLayout = view.findViewById(R.id.sdk_pay_sber_pay_purchase_button)
        sberPayPriceView = sberPayButtonLayout?.findViewById(R.id.sdk_pay_sber_pay_purchase_button_price)

        eripButtonLayout = view.findViewById(R.id.sdk_pay_erip_purchase_button)
        eripPriceView = eripButtonLayout?.findViewById(R.id.sdk_pay_erip_purchase_button_price)

        progressLayout = view.findViewById(R.id.sdk_pay_payment_methods_progress_indicator_layout)
        promoTariffContent = view.findViewById(R.id.sdk_pay_subscription_promo_tariff_purchase_content)
        promoTariffText = promoTariffContent?.findViewById(R.id.sdk_pay_subscription_promo_tariff_text)

        titleView?.setText(getString(R.string.sdk_pay_payment_method_title))
        promoTariffText?.setText(getString(R.string.sdk_pay_subs_promo_period_purchase_title))

        // Reading viewModel.value here creates the view model if it does not exist yet. The
        // adapter gets method references, so its events go straight to the view model.
        paymentMethodsAdapter = PaymentMethodsAdapter(
            viewModel.value::purchaseWithNewCard,
            viewModel.value::selectPaymentMethod,
        )
        methodsList?.setAdapter(paymentMethodsAdapter)

        // One ClickActionListener class serves all five targets, with an index from 0 to 4 set per
        // view and this fragment passed in.
        closeIcon?.setOnClickListener(ClickActionListener(this, 0))
        purchaseButton?.setOnClickListener(ClickActionListener(this, 1))
        sbpButtonLayout?.setOnClickListener(ClickActionListener(this, 2))
        sberPayButtonLayout?.setOnClickListener(ClickActionListener(this, 3))
        eripButtonLayout?.setOnClickListener(ClickActionListener(this, 4))

        // Subscribes only after all views, the adapter and the listeners are set. Each uiState
        // item passes through EnergySaver.observe to JalleRixLambda(3, this), and the returned
        // Cancellable is kept for onDestroyView.
        dataJob = FlowUtils.subscribe(EnergySaver.observe(viewModel.value.uiState), null, JalleRixLambda(3, this), 3)
    }
}
