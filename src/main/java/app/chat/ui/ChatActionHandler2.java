/*
 * Defers one of three composable calls until Compose invokes it with a Composer. The stored kind
 * picks InlineBotSheet, MemberInfoCard or ChannelItem, and each receives the stored session, chat
 * and callback. Both constructors fill the same fields, but the first always sets kind to 2, so
 * its instances take the default branch.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Chat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatActionHandler2 implements Function2 {

    /**
     * 0 selects InlineBotSheet, 1 selects MemberInfoCard, and any other value selects ChannelItem.
     */
    public final int kind;
    public final MainViewModel session;
    public final Chat chat;
    public final Function0 callback;
    public final int flags;

    public ChatActionHandler2(MainViewModel mainViewModel, Chat chat, int i, Function0 function0, int i2) {
        this.kind = 2;
        this.session = mainViewModel;
        this.chat = chat;
        this.callback = function0;
        this.flags = i;
    }

    public ChatActionHandler2(MainViewModel mainViewModel, Chat chat, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.session = mainViewModel;
        this.chat = chat;
        this.callback = function0;
        this.flags = i;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts throw; the unboxed Integer is
     * discarded. Cases 0 and 1 set the lowest bit of flags before passing it to r2.f_2.J, so flags
     * 4 becomes 5. The default branch passes the constant 9 to r2.f_2.J instead and hands flags to
     * ChannelItem as an ordinary argument.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = r2.f_2.J(this.flags | 1);
                BotUiComponents.InlineBotSheet(this.session, this.chat, this.callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = r2.f_2.J(this.flags | 1);
                BoostSection.MemberInfoCard(this.session, this.chat, this.callback, composer2, changed2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = r2.f_2.J(9);
                BoostSection.ChannelItem(this.session, this.chat, this.flags, this.callback, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
