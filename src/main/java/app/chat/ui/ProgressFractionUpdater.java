/*
 * Receives an Animatable and writes its current value divided by measure into the view model's
 * scrollOffset as a fraction. For example, a value of 150 with a measure of 600 stores 0.25. The
 * kind field does not change the result.
 */
package app.chat.ui;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;
import androidx.compose.runtime.FloatState;
import app.media.MainViewModel;

public final class ProgressFractionUpdater implements Function1<Object, Unit> {
    public final int kind;
    public final FloatState measure;
    public final MainViewModel viewModel;

    public ProgressFractionUpdater(MainViewModel mainViewModel, FloatState intState, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.measure = intState;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be an Animatable holding a Number, or the casts throw.
        float floatValue = ((Number) ((Animatable) obj).getValue()).floatValue();
        List emojis = ChatScreenKt.getEmojis();
        // This is float division, so a measure of 0 gives Infinity or NaN rather than an
        // exception.
        this.viewModel.scrollOffset.setValue(floatValue / this.measure.getValue());
        return Unit.INSTANCE;
    }
}
