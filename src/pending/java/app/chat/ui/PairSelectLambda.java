/*
 * Redraws one of two composable screens with a captured view model and two callbacks, choosing the
 * screen by the variant fixed at construction. Compose calls invoke with a composer and an int,
 * and the int is only unboxed and then ignored.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows the picker tabs with flag value 9, and any other value shows channel search
 * results with 57. Both pass onFirst, then onSecond. The fourth constructor argument is not
 * stored.
 */
public final class PairSelectLambda implements Function2 {
    public final MainViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final int variant;

    public PairSelectLambda(MainViewModel mainViewModel, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The int argument must still be a Number, because it is cast and unboxed; a
                // non-Number throws ClassCastException even though its value is never used.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags = r2.f_2.J(9);
                ChatScreenKt.showPickerTabs(this.viewModel, this.onFirst, this.onSecond, composer, flags);
                break;
            // Any variant except 0, including negative values, lands here.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(57);
                BoostSection.ChannelSearchResults(this.viewModel, this.onFirst, this.onSecond, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
