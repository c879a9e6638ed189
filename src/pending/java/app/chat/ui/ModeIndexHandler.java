/*
 * Replays a stored index into BoostSection.RatingGauge when invoked with a Composer, passing the
 * fixed changed mask updateChangedFlags(1) and returning Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ModeIndexHandler implements Function2 {
    public final int index;
    public final int $mode;

    public ModeIndexHandler(int index, int flags, int mode) {
        $mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so $mode does not change what is drawn. The flags
        // constructor argument is not kept.
        switch (this.$mode) {
            case 0: {
                int i = this.index;
                BoostSection.RatingGauge(i, ComposerUtils.updateChangedFlags(1), it);
                break;
            }
            default: {
                int i = this.index;
                BoostSection.RatingGauge(i, ComposerUtils.updateChangedFlags(1), it);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
