/*
 * Shows a form for the email address a receipt is sent to. It switches between the form, a
 * progress indicator and an error panel as the view model's state changes. Views are looked up
 * first, then listeners are wired, and only then is the state collected, so render always finds
 * the views bound. Sending can start from the button, the keyboard's done action or the retry
 * button, and each reads the current input text. Cancel finishes the hosting activity.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import yab.messenger.app.R

class ReceiptSendingFragment : Fragment(R.layout.sdk_pay_receipt_sending_fragment) {

    private val viewModel by lazyFragmentViewModel(::ReceiptSendingViewModel)

    /**
     * Handle to the state collection. It is cancelled in onDestroyView so render stops touching
     * the views of a destroyed layout.
     */
    private var job: Cancellable? = null

    private var contentLayout: LinearLayout? = null
    private var emailInputLayout: TextInputLayout? = null
    private var emailInput: TextInputEditText? = null
    private var sendReceiptButton: Button? = null
    private var emailWatcher: HelperTextWatcher? = null

    private var progressIndicator: View? = null

    private var errorMessageContent: LinearLayout? = null
    private var errorButtonsContent: LinearLayout? = null
    private var retryButton: Button? = null
    private var cancelButton: Button? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is removed from the old input field. initViews creates a new one when the
        // view is created again.
        job?.cancel()
        emailInput?.removeTextChangedListener(emailWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        initViews()
        job = viewModel.observe().collectWhenStarted(lifecycleScope, ::render)
    }

    private fun render(state: State) {
        // Each branch sets the visibility of all four sections, so exactly one of form, progress
        // or error shows whatever the previous state was. The error panel is two layouts shown
        // together.
        state.render(
            onContent = {
                contentLayout?.isVisible = true
                progressIndicator?.isVisible = false
                errorMessageContent?.isVisible = false
                errorButtonsContent?.isVisible = false

                emailInputLayout?.error = if (state.hasValidationError) getString(R.string.sdk_pay_receipt_sending_error_text) else null

                sendReceiptButton?.isEnabled = state.isSendReceiptButtonEnabled
            },
            onProgress = {
                contentLayout?.isVisible = false
                progressIndicator?.isVisible = true
                errorMessageContent?.isVisible = false
                errorButtonsContent?.isVisible = false
            },
            onSystemError = {
                contentLayout?.isVisible = false
                progressIndicator?.isVisible = false
                errorMessageContent?.isVisible = true
                errorButtonsContent?.isVisible = true
            },
        )
    }

    private fun initViews() {
        // Resolves the theme attribute, falling back to the color resource. The result is a
        // resource ID that getColor turns into a color int for the watcher.
        val stateErrorColor = requireContext().resolveColor(
            R.attr.sdk_pay_stroke_accent,
            R.color.sdk_pay_stroke_accent_light,
        )

        emailWatcher = HelperTextWatcher(emailInputLayout, requireContext().getColor(stateErrorColor))

        sendReceiptButton?.setOnClickListener { viewModel.sendReceipt(emailInput?.text.toString()) }
        emailInput?.apply {
            addTextChangedListener(emailWatcher)
            // Returning false leaves the editor action unhandled, so the default IME behaviour
            // still runs after a send on IME_ACTION_DONE.
            setOnEditorActionListener { _, actionId, _ ->
                val contact = emailInput?.text.toString()
                if (actionId == EditorInfo.IME_ACTION_DONE) viewModel.sendReceipt(contact)
                false
            }
        }
        retryButton?.setOnClickListener { viewModel.sendReceipt(emailInput?.text.toString()) }
        cancelButton?.setOnClickListener { requireActivity().finish() }
    }

    private fun bindViews(view: View) = with(view) {
        contentLayout = findViewById(R.id.sdk_pay_email_input_content)
        emailInputLayout = findViewById(R.id.sdk_pay_email_field)
        emailInput = findViewById(R.id.sdk_pay_email_input)
        sendReceiptButton = findViewById(R.id.sdk_pay_send_receipt_button)

        progressIndicator = findViewById(R.id.sdk_pay_receipt_sending_progress_indicator)

        errorMessageContent = findViewById(R.id.sdk_pay_error_message_content)
        errorButtonsContent = findViewById(R.id.sdk_pay_error_buttons_content)
        retryButton = findViewById(R.id.sdk_pay_retry_button)
        cancelButton = findViewById(R.id.sdk_pay_cancel_button)
    }

}
