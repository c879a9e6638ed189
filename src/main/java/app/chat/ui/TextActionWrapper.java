/*
 * Composable lambda that redraws one of three labelled widgets from stored text, an icon vector, a
 * flag, a payload, a callback and two flag ints: a section header, a settings input field or an
 * icon text button. Only the constructor sets kind, so the overload chosen by the caller decides
 * which widget appears on every recomposition.
 */
package app.chat.ui;

import app.level.ComponentCalls;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each constructor fixes kind and the types held in payload and callback. Kind 0 holds a path
 * String and a Function0, kind 1 an initial String and a Function1, and kind 2 a Modifier and a
 * Function0. invoke casts back to these types.
 */
public final class TextActionWrapper implements Function2 {
    public final String text;
    public final ImageVector info;
    public final int flags;
    public final int extraFlags;
    public final boolean flag;
    public final Object payload;
    public final Function callback;
    public final int kind;
    /**
     * Kind 0 overload takes the icon first, then the text, the path, the flag and the callback.
     */
    public TextActionWrapper(ImageVector info, String text, String payload, boolean flag, Function0 callback, int flags, int extraFlags) {
        this.kind = 0;
        this.info = info;
        this.text = text;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    /**
     * Kind 1 overload takes the text first, then the icon, and puts the flag before the initial
     * string.
     */
    public TextActionWrapper(String text, ImageVector info, boolean flag, String payload, Function1 callback, int flags, int extraFlags) {
        this.kind = 1;
        this.text = text;
        this.info = info;
        this.flag = flag;
        this.payload = payload;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    /**
     * Kind 2 overload takes the text and click handler first, then the Modifier, the icon and the
     * flag.
     */
    public TextActionWrapper(String text, Function0 callback, Modifier payload, ImageVector info, boolean flag, int flags, int extraFlags) {
        this.kind = 2;
        this.text = text;
        this.callback = callback;
        this.payload = payload;
        this.info = info;
        this.flag = flag;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                String path = (String) this.payload;
                Function0 cb = (Function0) this.callback;
                // Each branch sets bit 0 on flags before updateChangedFlags and passes extraFlags
                // through unchanged as the final argument.
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChatScreenKt.showSectionHeader(this.info, this.text, path, this.flag, cb, composer, mask, this.extraFlags);
                break;
            }
            case 1: {
                String initial = (String) this.payload;
                Function1 changeCb = (Function1) this.callback;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                // The Function1 receives edits from the input field, with the stored string as its
                // starting value.
                SettingsScreens.inputField(this.text, this.info, this.flag, initial, changeCb, composer, mask, this.extraFlags);
                break;
            }
            // Any kind other than 0 or 1 lands here, though kind 2 is the only other value a
            // constructor sets.
            default: {
                Function0 handler = (Function0) this.callback;
                Modifier style = (Modifier) this.payload;
                int mask = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComponentCalls.IconTextButton(this.text, handler, style, this.info, this.flag, composer, mask, this.extraFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
