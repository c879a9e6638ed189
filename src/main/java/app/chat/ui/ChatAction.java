/*
 * Restartable composable lambda that redraws one of two monetization sheets from the captured view
 * model, chat and two callbacks. The kind picks the sheet, and the Composer and changed int arrive
 * as the two invoke arguments.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Chat;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatAction implements Function2 {
    public final MainViewModel owner;
    public final Chat chat;
    public final Function0 first;
    public final Function0 second;
    public final int flags;
    public final int kind;
    public ChatAction(MainViewModel owner, Chat chat, Function0 first, Function0 second, int flags, int kind) { this.kind = kind; this.owner = owner; this.chat = chat; this.first = first; this.second = second; this.flags = flags; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // Kind 0 shows the top-up sheet. Every other value, not only 1, falls through to the
        // subscription sheet.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // Bit 0 is set on the saved flags before updateChangedFlags builds the mask. Both
                // branches build it the same way.
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                MonetizationScreensKt.ChatTopUpSheet(owner, chat, first, second, composer, mask);
                break;
            }
            default: {
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                MonetizationScreensKt.ChatSubscriptionSheet(owner, chat, first, second, composer, mask);
            }
        }
        return Unit.INSTANCE;
    }
}
