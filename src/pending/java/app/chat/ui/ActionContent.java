/*
 * Compose callback that calls BoostSection.RecordingPanel again with the captured view model and
 * three callbacks. The two kind branches are identical, so kind does not change what is drawn.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionContent implements Function2 {
    public final int kind;
    public final MainViewModel repository;
    public final Function2 first;
    public final Function3 second;
    public final Function2 third;

    public ActionContent(MainViewModel repository, Function2 first, Function3 second,
                  Function2 third, int unused, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches cast the composer the same way; a non-Composer argument throws
        // ClassCastException before anything is drawn.
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // Flags come from a fixed constant rather than the incoming changed value, so
                // every call passes the same bits whatever the caller reports.
                int n = ComposerUtils.updateChangedFlags(57);
                BoostSection.RecordingPanel(repository, first, second, third, composer2, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                int n = ComposerUtils.updateChangedFlags(57);
                BoostSection.RecordingPanel(repository, first, second, third, composer2, n);
                return Unit.INSTANCE;
            }
        }
    }
}
