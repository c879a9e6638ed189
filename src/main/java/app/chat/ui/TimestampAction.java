/*
 * Compose callback that passes one captured long to a composable chosen by kind: kind 0 calls
 * ChannelStatsScreensKt.loadingSpinner, any other kind calls ChatScreenKt.showCountLabel.
 */
package app.chat.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class TimestampAction implements Function2 {
    public final int kind;
    public final long timestamp;

    public TimestampAction(int flags, int kind, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed value is built from the constant 1 rather than from the incoming
                // argument, so every call hands the callee the same flags.
                int i = ComposerUtils.updateChangedFlags(1);
                ChannelStatsScreensKt.loadingSpinner(timestamp, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = ComposerUtils.updateChangedFlags(1);
                ChatScreenKt.showCountLabel(timestamp, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
