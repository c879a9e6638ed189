/*
 * On every text change, clears a text input layout's helper text and resets its box stroke color,
 * so a message shown earlier disappears as soon as the user types.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class HelperTextWatcher implements TextWatcher {

    public final TextInputLayout layout;
    public final int strokeColor;

    public HelperTextWatcher(TextInputLayout textInputLayout, int i10) {
        this.layout = textInputLayout;
        this.strokeColor = i10;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        TextInputLayout textInputLayout = this.layout;
        // A null layout is tolerated, and the watcher then does nothing. Both calls run on every
        // keystroke, not only on the first one after a message was shown.
        if (textInputLayout != null) {
            textInputLayout.setHelperText("");
        }
        if (textInputLayout != null) {
            textInputLayout.setBoxStrokeColor(this.strokeColor);
        }
    }
}
