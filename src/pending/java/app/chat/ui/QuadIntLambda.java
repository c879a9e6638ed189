/*
 * Composes BoostSection.drawRatingScreen with the four integers captured at construction, in the
 * same order. The composer's changed argument is ignored, and r2.f_2.J of the constant 1 is passed
 * instead. Every call therefore uses the same value regardless of the four indexes.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuadIntLambda implements Function2 {
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;
    public final int fourthIndex;

    public QuadIntLambda(int firstIndex, int secondIndex, int thirdIndex, int fourthIndex, int unused) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        int changedFlags = r2.f_2.J(1);
        BoostSection.drawRatingScreen(this.firstIndex, this.secondIndex, this.thirdIndex, this.fourthIndex, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
