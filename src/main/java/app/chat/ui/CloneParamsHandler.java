/*
 * Holds the arguments for one call to BoostSection.RecordingTimer and replays them each time it is
 * invoked as a two-argument function with a Composer and an Integer, returning Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class CloneParamsHandler implements Function2 {
    public final float alpha;
    public final Function0 message;
    public final Modifier modifier;
    public final Function0 title;
    public final boolean visible;

    public CloneParamsHandler(Function0 title, boolean visible, float alpha, Function0 message, Modifier modifier, int flags) {
        this.title = title;
        this.visible = visible;
        this.alpha = alpha;
        this.message = message;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only cast and unboxed, never used; the call always receives
        // updateChangedFlags(1) instead of the caller's flags.
        BoostSection.RecordingTimer(this.title, this.visible, this.alpha, this.message, this.modifier, it, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
