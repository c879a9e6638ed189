/*
 * Supplies composable chart content for a channel statistics card. Both variants read the same
 * stats.growth list of day points, and kind chooses between them. Kind 0 maps each point's
 * subscribers to a float and draws one chart in the palette accent colour. Any other kind maps the
 * joined and left counts to two integer lists, draws a dual-line chart and then lays out a legend
 * row with the success and danger colours. Both variants draw day axis labels after the chart, and
 * both skip all work when the composer reports the group can be skipped.
 */
package app.chat.ui;

import app.theme.Dimens;
import app.theme.Palette;
import dev.messenger.core.ChannelStats;
import dev.messenger.core.DayPoint;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelStatsChart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChannelStats stats;
    public final Palette palette;

    public ChannelStatsChart(ChannelStats channelStats, Palette colors, int i) {
        this.kind = i;
        this.stats = channelStats;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Iterable list = (Iterable) this.stats.growth;
                    // The list is presized to the size of growth when growth is a Collection, and
                    // to 10 otherwise.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // This adds one float per day point, in the iteration order of growth.
                        arrayList.add(Float.valueOf(((DayPoint) it.next()).subscribers));
                    }
                    ChannelStatsScreensKt.postStatChart(arrayList, this.palette.accent, u1.u1_2.f(u1.u1_2.d(i3.n_2.b, 1.0f), 150), composer, 384);
                    ChannelStatsScreensKt.dayAxisLabels(this.stats, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    Iterable list2 = (Iterable) this.stats.growth;
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(Integer.valueOf(((DayPoint) it2.next()).joined));
                    }
                    // growth is iterated a second time, so joined and left become two parallel
                    // lists of the same length and order.
                    Iterable list3 = (Iterable) this.stats.growth;
                    ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        arrayList3.add(Integer.valueOf(((DayPoint) it3.next()).left));
                    }
                    androidx.compose.ui.Modifier modifier = i3.n_2.b;
                    ChannelStatsScreensKt.dualLineChart(arrayList2, arrayList3, u1.u1_2.f(u1.u1_2.d(modifier, 1.0f), 110), composer2, 384);
                    ChannelStatsScreensKt.dayAxisLabels(this.stats, composer2, 0);
                    // Legend row below the chart
                    androidx.compose.ui.Modifier padded = u1.b_2.A(modifier, 0.0f, 16.0f /* Dimens.padding */, 0.0f, 0.0f, 13);
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = u1.h_2.a;
                    // The row's measure policy is built from the spacing value 12 and i3.b_2.l.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = u1.p1_2.a(u1.h_2.g(12.0f /* Dimens.spacing */), i3.b_2.l, composer2, 0);
                    int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = i3.a_2.c(padded, composer2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = i4.g_2.b;
                    // startNode here and endNode at the end bracket one layout node. While
                    // inserting, the first time, the node is created from nodeFactory; otherwise
                    // the existing node is reused.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // These calls apply the measure policy, composition locals, key hash and
                    // modifier to the node. They must run after startNode and before the legend
                    // children are emitted.
                    r2.f_2.H(measurePolicy, composer2, i4.g_2.f);
                    r2.f_2.H(locals, composer2, i4.g_2.e);
                    r2.f_2.H(compositeKeyHash, composer2, i4.g_2.g);
                    r2.f_2.D(composer2, i4.g_2.h);
                    r2.f_2.H(materialized, composer2, i4.g_2.d);
                    // The two legend entries become children of the row in this order, the first
                    // in the success colour and the second in the danger colour, before endNode
                    // closes the node.
                    ChannelStatsScreensKt.legendItem(48, this.palette.success, "пришли", composer2);
                    ChannelStatsScreensKt.legendItem(48, this.palette.danger, "ушли", composer2);
                    composer2.endNode();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
