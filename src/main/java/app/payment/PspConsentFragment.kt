/*
 * Shows the PSP consent screen. onViewCreated looks up the content, error, progress, offer text
 * and four button views. It then makes the offer text a clickable link, gives each button a
 * ClickDispatcher with its own index, and starts collecting the view model's dispatcher.
 * onDestroyView cancels that collection. Because onViewCreated stores a new job each time, every
 * view instance gets its own collection, which stops when that view goes away.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.jallerix.JalleRixLambda
import flow.Cancellable
import flow.collectIn
import scope.lifecycleAware
import yab.messenger.app.R

class PspConsentFragment : Fragment(R.layout.sdk_pay_psp_consent_fragment) {
    /**
     * viewModels resolves lazily: on first access of viewModel, ConsentArgumentLoader with id 1
     * supplies the ViewModelStoreOwner and with id 2 the factory.
     */
    val viewModel: JalleRixConsentViewModel by viewModels(ownerProducer = ConsentArgumentLoader(this, 1) as () -> ViewModelStoreOwner, factoryProducer = ConsentArgumentLoader(this, 2) as () -> ViewModelProvider.Factory)
    private var consentJob: Cancellable? = null
    private var grantButton: Button? = null
    private var denyButton: Button? = null
    private var retryButton: Button? = null
    private var paymentMethodsButton: Button? = null
    private var offerTextView: TextView? = null
    var contentView: View? = null
    var errorContentView: View? = null
    var progressIndicator: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        consentJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentView = view.findViewById(R.id.sdk_pay_psp_consent_content)
        errorContentView = view.findViewById(R.id.sdk_pay_psp_consent_error_content)
        grantButton = view.findViewById(R.id.sdk_pay_psp_consent_grant_button)
        denyButton = view.findViewById(R.id.sdk_pay_psp_consent_deny_button)
        retryButton = view.findViewById(R.id.sdk_pay_psp_consent_retry_button)
        paymentMethodsButton = view.findViewById(R.id.sdk_pay_psp_consent_payment_methods_button)
        offerTextView = view.findViewById(R.id.sdk_pay_psp_consent_offer_text)
        progressIndicator = view.findViewById(R.id.sdk_pay_psp_consent_progress_indicator)
        // The link click handler is ConsentArgumentLoader with id 0, the same class that supplies
        // the owner and factory with ids 1 and 2.
        offerTextView?.let { textView ->
            textView.bindClickableText(
                prefix = getString(R.string.sdk_pay_offer_consent),
                linkText = getString(R.string.sdk_pay_offer_link_text),
                onClick = ConsentArgumentLoader(this, 0)
            )
        }
        // Indexes 0 to 3 are the only thing that tells the four click handlers apart here.
        grantButton?.setOnClickListener(ClickDispatcher(this, 0))
        denyButton?.setOnClickListener(ClickDispatcher(this, 1))
        retryButton?.setOnClickListener(ClickDispatcher(this, 2))
        paymentMethodsButton?.setOnClickListener(
            ClickDispatcher(
                this,
                3
            )
        )
        // The Cancellable is kept so that onDestroyView can stop this collection.
        consentJob = viewModel.dispatcher
            .lifecycleAware()
            .collectIn(block = JalleRixLambda(13, this))
    }
}
