/*
 * Composable lambda that redraws a message keyboard from a view model, a message id, the Message,
 * a flag and a size. Kind 0 and every other kind make the identical call.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Message;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class MessageAction implements Function2 {
    public final MainViewModel owner;
    public final long id;
    public final Message message;
    public final boolean flag;
    public final float size;
    public final int flags;
    public final int kind;
    public MessageAction(MainViewModel owner, long id, Message message, boolean flag, float size, int flags, int kind) { this.kind = kind; this.owner = owner; this.id = id; this.message = message; this.flag = flag; this.size = size; this.flags = flags; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                // Bit 0 is set on the stored flags before updateChangedFlags builds the mask
                // passed as the keyboard's last argument. The Composer comes from the first invoke
                // argument.
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                BotUiComponents.MessageKeyboard(owner, id, message, flag, size, composer, mask);
                break;
            }
            default: {
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                BotUiComponents.MessageKeyboard(owner, id, message, flag, size, composer, mask);
            }
        }
        return Unit.INSTANCE;
    }
}
