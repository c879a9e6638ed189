/*
 * Recomposes a statistics number tile for a captured ChannelStats value when invoked with a
 * composer. Either branch makes the same call with the same captured value.
 */
package app.chat.ui;

import dev.messenger.core.ChannelStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelStatsLambda implements Function2 {
    public final ChannelStats stats;
    public final int variant;

    /**
     * The last argument becomes the variant and the stats value is kept as given.
     */
    public ChannelStatsLambda(ChannelStats channelStats, int i, int i2) {
        this.variant = i2;
        this.stats = channelStats;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // A constant 1 goes through r2.f_2.J, so nothing captured alters it between
                // invokes.
                int flags = r2.f_2.J(1);
                ChannelStatsScreensKt.statsNumberTile(this.stats, composer, flags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(1);
                ChannelStatsScreensKt.statsNumberTile(this.stats, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
