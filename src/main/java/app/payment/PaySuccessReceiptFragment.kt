/*
 * Screen shown after a successful payment that displays the receipt email and, for data-URI logos,
 * the fetched logo bitmap. It shares ReceiptViewModel with its parent fragment. It collects
 * emailState from onViewCreated until onDestroyView.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import flowutil.EnergySaver
import subscription.Cancellable
import subscription.launch
import yab.messenger.app.R

internal class PaySuccessReceiptFragment : Fragment(R.layout.sdk_pay_success_receipt_sending_fragment) {

	/**
	 * Scoped to the parent fragment, so the state survives this view; requireParentFragment throws
	 * when there is no parent.
	 */
	private val viewModel by viewModels<ReceiptViewModel>(
		ownerProducer = { requireParentFragment() },
		factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
	)
	private var receiptJob: Cancellable? = null
	private var rustoreLogo: ImageView? = null
	private var emailValueText: TextView? = null

	override fun onDestroyView() {
		super.onDestroyView()
		// Stops collection so the callback no longer updates views of a destroyed layout.
		receiptJob?.cancel()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
		emailValueText = view.findViewById(R.id.sdk_pay_email_value_text)

		view.findViewById<Button?>(R.id.sdk_pay_close_button)?.setOnClickListener {
			viewModel.onCloseClicked()
		}

		receiptJob = EnergySaver.asFlow(viewModel.emailState).launch { emailState ->
			emailValueText?.text = emailState.email

			// A bitmap is applied only when the logo URL starts with data:image/; an https URL,
			// for example, leaves the current image unchanged.
			emailState.logoFetchState.bitmap?.takeIf {
				emailState.appLogoUrl.originalUrl?.startsWith("data:image/") == true
			}?.also { rustoreLogo?.setImageBitmap(it) }
		}
	}
}
