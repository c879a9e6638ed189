/*
 * Recomposes the boost section for a chat with every argument captured at construction: view
 * model, chat id, level, modifier, boost and dismiss callbacks, and a count. Unlike the
 * multi-variant classes here, it has a single behaviour and carries the caller's change flags.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaRenderLambda implements Function2 {
    public final int level;
    public final long chatId;
    public final i3.q_2 modifier;
    public final Function0 onBoost;
    public final MainViewModel viewModel;
    public final int count;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * The parameters are stored one to one, in the same order boostSection receives them.
     */
    public MediaRenderLambda(MainViewModel mainViewModel, long j, int i, i3.q_2 modifier2, Function0 function0, int i2, Function0 function02, int changed) {
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.level = i;
        this.modifier = modifier2;
        this.onBoost = function0;
        this.count = i2;
        this.onDismiss = function02;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The caller's flags get bit 0 set, so 8 becomes 9 and 9 stays 9.
        int flags = r2.f_2.J(this.changed | 1);
        BoostSection.boostSection(this.viewModel, this.chatId, this.level, this.modifier, this.onBoost, this.count, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
