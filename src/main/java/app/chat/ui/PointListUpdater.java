/*
 * Turns an incoming Offset into a single-point list. The Offset is clamped against the bitmap by
 * MediaCaptionUtils.clampToBitmap using the stored center and radius, boxed as a PointOffset, and
 * written to the shared state.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import app.chat.ui.geometry.PointOffset;
import androidx.compose.runtime.MutableState;

public final class PointListUpdater implements Function1 {
    public final float centerX;
    public final float centerY;
    public final Bitmap bitmap;
    public final float radius;
    public final MutableState pointsState;

    public PointListUpdater(float centerX, float centerY, float radius, Bitmap bitmap, MutableState pointsState) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.bitmap = bitmap;
        this.pointsState = pointsState;
    }

    @Override
    public final Object invoke(Object value) {
        long offset = ((Offset) value).getPackedValue();
        long packed = MediaCaptionUtils.clampToBitmap(this.centerX, this.centerY, this.bitmap, this.radius, offset);
        List singleList = CollectionsKt.listOf(PointOffset.box(packed));
        // The state always receives a new list holding exactly one point, which replaces any
        // earlier points rather than adding to them.
        this.pointsState.setValue(singleList);
        return Unit.INSTANCE;
    }
}
