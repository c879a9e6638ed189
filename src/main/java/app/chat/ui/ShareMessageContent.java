/*
 * Compose content in two forms chosen by the constructor. Kind 0 draws a fixed link label whose
 * click runs a PhoneRequestAction for a message. Kind 1 draws MediaPickerKt.IconLabelRow from an
 * icon, a label, an id and a click. The viewModel, message and state fields hold different types
 * per kind, and invoke casts them back accordingly.
 */
package app.chat.ui;

import kotlin.Unit;
import app.level.ComponentCalls;
import dev.messenger.core.Message;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import app.media.MainViewModel;

public final class ShareMessageContent implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final Object message;
    public final Object state;
    public final long chatId;

    public ShareMessageContent(MainViewModel mainViewModel, long j, Message message, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.message = message;
        this.state = mutableState;
    }

    /**
     * Kind 1 does not store the int argument, so it renders the same way for any value.
     */
    public ShareMessageContent(ImageVector imageResource, String str, long j, Function0 function0, int i) {
        this.kind = 1;
        this.viewModel = imageResource;
        this.message = str;
        this.chatId = j;
        this.state = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips only when no parameter changed and the composer allows skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                    Message message = (Message) this.message;
                    // The PhoneRequestAction is rebuilt when the view model, chat id or message
                    // instance changes, or when nothing is remembered yet.
                    boolean changedInstance = composer.changedInstance(mainViewModel) | composer.changed(this.chatId);
                    changedInstance = changedInstance | composer.changedInstance(message);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerKt.EMPTY) {
                        rememberedValue = new PhoneRequestAction(mainViewModel, this.chatId, message, (MutableState) this.state);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComponentCalls.LinkText("\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f", (Function0) rememberedValue, null, false, false, composer, 6, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 does no skipping of its own: it always delegates to IconLabelRow with
                // flags from ComposerUtils.updateChangedFlags.
                MediaPickerKt.IconLabelRow((ImageVector) this.viewModel, (String) this.message, this.chatId, (Function0) this.state, (Composer) obj, ComposerUtils.updateChangedFlags(433));
                return Unit.INSTANCE;
        }
    }
}
