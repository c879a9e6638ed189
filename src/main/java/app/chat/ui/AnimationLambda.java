/*
 * Captures a progress value, a size, a colour and change flags. When invoked with a composer it
 * re-runs MediaPickerKt.UploadProgress with them and returns Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationLambda implements Function2 {
    public final float progress;
    public final int changed;
    public final long color;
    public final float size;

    /**
     * The parameters arrive as progress, size, flags, colour, but the call below passes progress,
     * colour, size, so reordering either side changes which value lands where.
     */
    public AnimationLambda(float f, float f2, int i, long j) {
        this.progress = f;
        this.color = j;
        this.size = f2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The captured flags have their low bit set before going through r2.f_2.J, so a captured 6
        // becomes 7 and an odd value is unchanged.
        int flags = r2.f_2.J(this.changed | 1);
        MediaPickerKt.UploadProgress(this.progress, this.color, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
