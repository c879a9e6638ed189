package app.chat.ui;

import dev.messenger.core.ChannelStats;
import hh.Unit;
import wh.Function2;

/**
 * Both variants draw the same stats tile with the fixed flag value 1. The second constructor
 * argument is not stored.
 */
public final class ChannelStatsLambda implements Function2 {
    public final ChannelStats stats;
    public final int variant;

    public ChannelStatsLambda(ChannelStats channelStats, int i, int i2) {
        this.variant = i2;
        this.stats = channelStats;
    }

    @Override // wh.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r2.e0_2 composer = (r2.e0_2) obj;
                ((Number) obj2).intValue();
                int flags = r2.f_2.J(1);
                ChannelStatsScreensKt.statsNumberTile(this.stats, composer, flags);
                break;
            default:
                r2.e0_2 composer2 = (r2.e0_2) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(1);
                ChannelStatsScreensKt.statsNumberTile(this.stats, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
