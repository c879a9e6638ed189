/*
 * A composable two-argument callback that stores every argument of ChatScreenKt.ProfileCard and
 * replays them with the composer it receives. It supplies two change-flag ints: bit 0 is set in
 * the first, and the second passes as stored.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageSendAction implements Function2 {
    public final Function0 onSecondary;
    public final Function0 onCancel;
    public final Function0 onTertiary;
    public final Function0 onPrimary;
    public final boolean flag;
    public final int flags2;
    public final int flags;
    public final boolean flag2;
    public final long chatId;
    public final long messageId;
    public final boolean flag3;
    public final String footer;
    public final String body;
    public final int count;
    public final boolean flag4;
    public final String text;
    public final boolean flag5;
    public final String title;

    /**
     * Apart from flags and flags2, the arguments come in the same order in which invoke passes
     * them to ProfileCard, which makes the many boolean and Function0 positions easier to match.
     */
    public MessageSendAction(String text, long chatId, long messageId, String title, boolean flag, int count, boolean flag2, String body, String footer, boolean flag3, boolean flag4, Function0 onPrimary, Function0 onSecondary, boolean flag5, Function0 onTertiary, Function0 onCancel, int flags, int flags2) {
        this.text = text;
        this.chatId = chatId;
        this.messageId = messageId;
        this.title = title;
        this.flag = flag;
        this.count = count;
        this.flag2 = flag2;
        this.body = body;
        this.footer = footer;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flag5 = flag5;
        this.onTertiary = onTertiary;
        this.onCancel = onCancel;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set only in the first flag int. Both ints pass through r2.f_2.J before
        // ProfileCard receives them.
        int updatedFlags = r2.f_2.J(this.flags | 1);
        int updatedFlags2 = r2.f_2.J(this.flags2);
        long chatId = this.chatId;
        long messageId = this.messageId;
        String footer = this.footer;
        ChatScreenKt.ProfileCard(this.text, chatId, messageId, this.title, this.flag, this.count, this.flag2, this.body, footer, this.flag3, this.flag4, this.onPrimary, this.onSecondary, this.flag5, this.onTertiary, this.onCancel, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
