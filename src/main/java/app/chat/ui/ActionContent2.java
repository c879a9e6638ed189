/*
 * Dispatches one of four composable bodies, chosen by kind, as the two-argument content lambda
 * that Compose calls with a Composer and change flags. Kinds 0 and 1 pass the stored state and key
 * on to the channel stats content or the app-language screen. Kinds 2 and 3 use key as a global
 * item index: they find the interval of a list or grid item provider that holds it and invoke that
 * interval's item content with the index local to the interval.
 */
package app.chat.ui;

import dev.messenger.core.ChannelStats;

public final class ActionContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int key;
    public final Object state;

    public ActionContent2(Object obj, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj4 = this.state;
        int i2 = this.key;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The low bit of key is forced on before the value goes through r2.f_2.J and is
                // passed as the callee's flags.
                ChannelStatsScreensKt.channelStatsContent((ChannelStats) obj4, composer, r2.f_2.J(i2 | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                SettingsScreensKt.AppLanguageScreen((kotlin.jvm.functions.Function0) obj4, composer, r2.f_2.J(i2 | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                w1.j_2 itemProvider = (w1.j_2) obj4;
                int intValue = ((Integer) obj2).intValue();
                // The body is skipped when shouldExecute says there is nothing to do. The check
                // passes whether the low two bits of the incoming flags differ from 2, together
                // with the lowest bit.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    fj.h_2 intervals = itemProvider.b.c;
                    // The interval is found from global index i2, and its start a is subtracted
                    // from it. For example, global index 7 in an interval that starts at 5 gives
                    // local index 2.
                    y1.h_2 interval = intervals.d(i2);
                    // Index local to the found interval
                    int i3 = i2 - interval.a;
                    ((w1.f_2) interval.c).c.invoke(itemProvider.c, i3, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                x1.i_2 itemProvider2 = (x1.i_2) obj4;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    fj.h_2 intervals2 = itemProvider2.b.d;
                    y1.h_2 interval2 = intervals2.d(i2);
                    int i4 = i2 - interval2.a;
                    androidx.compose.runtime.internal.ComposableLambda content = ((x1.f_2) interval2.c).d;
                    // Grid items get the shared x1.GridItemScope.a receiver, the boxed local index
                    // and a fixed flags value of 6.
                    content.invoke(x1.GridItemScope.a, Integer.valueOf(i4), composer, Integer.valueOf(6));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
