/*
 * Composable lambda that stores three untyped slots plus a flag and flags, and casts them back
 * according to kind when recomposed. Kind 0 reads two strings and a Function1 for an info card.
 * Kind 1 reads a view model, a string and a Function1 for an invite link row. Any other kind reads
 * a view model, a Media and a Float for a media card.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Media;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaAction implements Function2 {
    public final Object text;
    public final Object owner;
    public final boolean flag;
    public final Object callback;
    public final int flags;
    public final int kind;
    /**
     * The caller must pass values whose runtime types match the casts for the chosen kind. A
     * mismatch only throws ClassCastException later, when invoke runs.
     */
    public MediaAction(Object text, Object owner, boolean flag, Object callback, int flags, int kind) { this.kind = kind; this.text = text; this.owner = owner; this.flag = flag; this.callback = callback; this.flags = flags; }
    /**
     * Typed constructor that fixes kind 1 and stores the view model in owner and the string in
     * text, where the kind 1 branch reads them.
     */
    public MediaAction(MainViewModel owner, String text, boolean flag, Function1 callback, int flags) { this.kind = 1; this.owner = owner; this.text = text; this.flag = flag; this.callback = callback; this.flags = flags; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                String text = (String) this.text;
                String owner = (String) this.owner;
                Function1 callback = (Function1) this.callback;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                BotScreens.showInfoCard(text, owner, flag, callback, composer, mask);
                break;
            }
            case 1: {
                MainViewModel owner = (MainViewModel) this.owner;
                String text = (String) this.text;
                Function1 callback = (Function1) this.callback;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChannelStatsScreensKt.inviteLinkRow(owner, text, flag, callback, composer, mask);
                break;
            }
            default: {
                // Fields are reused across kinds regardless of their names. Here text holds the
                // view model, owner the Media, and callback a boxed Float fraction.
                MainViewModel vm = (MainViewModel) this.text;
                Media media = (Media) this.owner;
                Float fraction = (Float) this.callback;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                MediaPickerKt.MediaCard(vm, media, flag, fraction, composer, mask);
            }
        }
        return Unit.INSTANCE;
    }
}
