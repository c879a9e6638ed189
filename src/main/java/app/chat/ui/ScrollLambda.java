/*
 * Recomposes either the contacts screen or the feed screen with a captured view model and a
 * one-argument selection callback. Variant 0 selects contacts; any other value selects the feed.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollLambda implements Function2 {
    public final MainViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int variant;

    /**
     * The last argument is the variant; the view model and callback are kept as given.
     */
    public ScrollLambda(MainViewModel mainViewModel, kotlin.jvm.functions.Function1 onSelect, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Both branches feed the constant 9 to r2.f_2.J, so the value never depends on the
                // caller's flags.
                int flags = r2.f_2.J(9);
                BoostSection.showContactsScreen(this.viewModel, this.onSelect, composer, flags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(9);
                BoostSection.FeedScreen(this.viewModel, this.onSelect, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
