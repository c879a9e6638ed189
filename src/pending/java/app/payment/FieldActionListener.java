/*
 * Handles three button actions on a receipt sending fragment's email form, chosen by the int type:
 * submit the typed email, clear an email error, or close. Each click reads the view model from the
 * fragment at that moment.
 */
package app.payment;

import android.text.Editable;
import android.view.View;

import action.Action;
import widget.TextInput;

public final class FieldActionListener implements View.OnClickListener {

    public final int type;
    public final ReceiptSendingFragment owner;

    public FieldActionListener(ReceiptSendingFragment receiptSendingFragment, int i10) {
        this.type = i10;
        this.owner = receiptSendingFragment;
    }

    public final void onClick(View view) {
        Editable text;
        switch (this.type) {
            case 0:
                EmailFormViewModel emailFormViewModel = (EmailFormViewModel) this.owner.viewModel.getValue();
                TextInput textInput = this.owner.emailInput;
                String str = null;
                // A missing input or null text submits null rather than an empty string.
                if (!(textInput == null || (text = textInput.getText()) == null)) {
                    str = text.toString();
                }
                emailFormViewModel.submitEmail(str);
                return;
            case 1:
                EmailFormViewModel emailFormViewModel2 = (EmailFormViewModel) this.owner.viewModel.getValue();
                Object obj = emailFormViewModel2.state.value;
                EmailError emailError = null;
                if (obj instanceof EmailError) {
                    emailError = (EmailError) obj;
                }
                // Only an EmailError state is replaced: the typed email is kept and the second
                // field is set to null. Any other state leaves the form unchanged.
                if (emailError != null) {
                    emailFormViewModel2.state.setValue(new EmailFormContent(emailError.email, null));
                    return;
                }
                return;
            default:
                // Types other than 0 and 1 run the close action when one is set.
                Action action = ((EmailFormViewModel) this.owner.viewModel.getValue()).flowHandler.navigator.closeAction;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
        }
    }
}
