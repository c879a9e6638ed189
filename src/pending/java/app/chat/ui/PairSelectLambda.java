package app.chat.ui;

import app.media.MainViewModel;
import hh.Unit;
import wh.Function2;

/**
 * Variant 0 shows the picker tabs with flag value 9, and any other value shows channel search
 * results with 57. Both pass onFirst, then onSecond. The fourth constructor argument is not
 * stored.
 */
public final class PairSelectLambda implements Function2 {
    public final MainViewModel viewModel;
    public final wh.e_2 onFirst;
    public final wh.e_2 onSecond;
    public final int variant;

    public PairSelectLambda(MainViewModel mainViewModel, wh.e_2 onFirst, wh.e_2 onSecond, int i, int i2) {
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override // wh.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r2.e0_2 composer = (r2.e0_2) obj;
                ((Number) obj2).intValue();
                int flags = r2.f_2.J(9);
                ChatScreenKt.showPickerTabs(this.viewModel, this.onFirst, this.onSecond, composer, flags);
                break;
            default:
                r2.e0_2 composer2 = (r2.e0_2) obj;
                ((Number) obj2).intValue();
                int flags2 = r2.f_2.J(57);
                BoostSection.ChannelSearchResults(this.viewModel, this.onFirst, this.onSecond, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
