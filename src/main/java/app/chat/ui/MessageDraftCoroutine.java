/*
 * Runs a coroutine body that swaps the chat input between a message being edited and the user's
 * own draft. With a message, it stores the current input in savedText, loads the message's text
 * and entities into the field, and brings up the keyboard. With a null message, it puts savedText
 * back into the field and empties savedText. textFieldValue, savedText and entities are shared
 * Compose state, so whatever reads them sees the swap.
 */
package app.chat.ui;

import dev.messenger.core.Message;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * create copies all six captured values into each new instance, so every run works on the same
 * state objects.
 */
public final class MessageDraftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState savedText;
    public final androidx.compose.runtime.MutableState entities;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboardController;
    public final androidx.compose.runtime.MutableState textFieldValue;
    public final Message message;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public MessageDraftCoroutine(Message message, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.platform.SoftwareKeyboardController keyboardController, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.message = message;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
        this.textFieldValue = mutableState;
        this.savedText = mutableState2;
        this.entities = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.savedText;
        androidx.compose.runtime.MutableState mutableState2 = this.entities;
        return new MessageDraftCoroutine(this.message, this.focusRequester, this.keyboardController, this.textFieldValue, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation and runs its body at
        // once. The body has no suspension point and always yields Unit.
        MessageDraftCoroutine messageDraftCoroutine = (MessageDraftCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messageDraftCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        // The incoming result object goes to hh.a_2.f before any state is touched.
        hh.a_2.f(obj);
        Message message = this.message;
        androidx.compose.runtime.MutableState mutableState = this.entities;
        androidx.compose.runtime.MutableState mutableState2 = this.savedText;
        androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = this.keyboardController;
        androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
        androidx.compose.runtime.MutableState mutableState3 = this.textFieldValue;
        List mediaPicker = ChatScreenKt.getMediaPicker();
        if (message != null) {
            // Remember the current input, then load the message text with the cursor at its end
            mutableState2.setValue(((androidx.compose.ui.text.input.TextFieldValue) mutableState3.getValue()).getText());
            String str = message.getText();
            List list = message.getEntities();
            // The text goes in through setSearchText together with the entities state. The
            // message's own entity list is written right after, so it is what entities holds when
            // this step ends.
            ChatScreenKt.setSearchText(mutableState3, mutableState, str);
            mutableState.setValue(list);
            n3.t_2Calls.a(focusRequester);
            // The keyboard controller may be null; then only the focusRequester call above runs.
            if (keyboardController != null) {
                keyboardController.show();
            }
        } else {
            // Restoring runs when either the saved draft or the current field text is non-empty.
            if (((String) mutableState2.getValue()).length() > 0) {
                z = true;
            } else {
                String str2 = ((androidx.compose.ui.text.input.TextFieldValue) mutableState3.getValue()).getText();
                z = str2.length() > 0;
            }
            // Example: with saved "hi", the field becomes "hi" and saved becomes "". With saved ""
            // and field "ok", the field is set to "" and saved stays "". With both empty, nothing
            // is written.
            if (z) {
                ChatScreenKt.setSearchText(mutableState3, mutableState, (String) mutableState2.getValue());
                mutableState2.setValue("");
            }
        }
        return Unit.INSTANCE;
    }
}
