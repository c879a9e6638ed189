/*
 * Calls LoadingIndicator with a stored timestamp and scale each time it is invoked with a
 * composer.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class TimedUpdateAction implements Function2 {
    public final long timestamp;
    public final float scale;

    public TimedUpdateAction(long timestamp, float scale, int changed) {
        this.timestamp = timestamp;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags come from f_2.J with the fixed argument 55, not from the changed value given
        // to the constructor.
        int changedFlags = f_2.J(55);
        MediaPickerKt.LoadingIndicator(this.timestamp, this.scale, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
