package app.chat.ui;

import hh.Unit;
import wh.Function2;

public final class AnimationLambda implements Function2 {
    public final float progress;
    public final int changed;
    public final long color;
    public final float size;

    /**
     * Arguments arrive as progress, size, changed, color, but UploadProgress takes progress,
     * color, size. Keep the two orders apart.
     */
    public AnimationLambda(float f, float f2, int i, long j) {
        this.progress = f;
        this.color = j;
        this.size = f2;
        this.changed = i;
    }

    @Override // wh.Function2
    public final Object invoke(Object obj, Object obj2) {
        r2.e0_2 composer = (r2.e0_2) obj;
        ((Number) obj2).intValue();
        int flags = r2.f_2.J(this.changed | 1);
        MediaPickerKt.UploadProgress(this.progress, this.color, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
