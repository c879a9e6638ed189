package app.chat.ui;

import app.ui2.AnimatedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;
import androidx.compose.runtime.IntState;
import app.media.MainViewModel;

public final class ProgressFractionUpdater implements Function1 {
    public final int kind;
    public final IntState measure;
    public final MainViewModel viewModel;

    public ProgressFractionUpdater(MainViewModel mainViewModel, IntState intState, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.measure = intState;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is not read. The animated value is divided by the measured size, so 120 over 480
        // stores 0.25.
        float floatValue = ((Number) ((AnimatedState) obj).getValue()).floatValue();
        List emojis = ChatScreenKt.emojis;
        this.viewModel.scrollOffset.setValue(floatValue / this.measure.getValue());
        return Unit.INSTANCE;
    }
}
