/*
 * A pointer hit-test lambda with two modes, chosen by constructor. Tag 0 maps the four corners of
 * the crop rectangle through MediaCaptionUtils.transformOffset using the three captured floats. It
 * then stores which corner, if any, lies within 48 times the scope's density of the touch. Tag 1
 * converts the touch into bitmap space and stores the index of the topmost label whose approximate
 * text box contains it. Both modes store -1 on a miss.
 */
package app.chat.ui;

import android.graphics.Bitmap;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.chat.ui.geometry.PointOffset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import collections.ListUtils;
import androidx.compose.runtime.MutableState;
import drawing.DrawingLayers;
import kotlin.jvm.functions.Function1;
import iterables.IterableUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PathSnapCalculator implements Function1 {
    public final int $t;
    /**
     * For tag 0 this holds the crop rectangle; for tag 1 it is the output state for the hit label
     * index.
     */
    public final MutableState f$0;
    public final float f$1;
    public final float f$2;
    public final float f$3;
    /**
     * f$4 holds the PointerInputScope for tag 0 and the Bitmap for tag 1; f$5 holds the
     * corner-index output state for tag 0 and the label list for tag 1.
     */
    public final Object f$4;
    public final Object f$5;

    public PathSnapCalculator(MutableState mutableState, float f, float f2, float f3, PointerInputScope pointerInputScope, MutableState mutableState2) {
        this.$t = 0;
        this.f$0 = mutableState;
        this.f$1 = f;
        this.f$2 = f2;
        this.f$3 = f3;
        this.f$4 = pointerInputScope;
        this.f$5 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        int i2 = this.$t;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.f$0;
        Object obj2 = this.f$5;
        Object obj3 = this.f$4;
        switch (i2) {
            case 0:
                PointerInputScope pointerInputScope = (PointerInputScope) obj3;
                MutableState mutableState2 = (MutableState) obj2;
                Offset pointOffset = (Offset) obj;
                List list = MediaCaptionUtils.colorPalette;
                Rect cropRect = (Rect) mutableState.getValue();
                // With no crop rectangle yet, the corner-index state is left as it was rather than
                // reset.
                if (cropRect != null) {
                    // the four corners of the crop rectangle, packed as x in the high and y in the low 32 bits
                    Offset[] corners = {
                            PointOffset.box((Float.floatToRawIntBits(cropRect.getTop()) & 0xffffffffL) | ((long) Float.floatToRawIntBits(cropRect.getLeft()) << 32)),
                            PointOffset.box((Float.floatToRawIntBits(cropRect.getTop()) & 0xffffffffL) | ((long) Float.floatToRawIntBits(cropRect.getRight()) << 32)),
                            PointOffset.box((Float.floatToRawIntBits(cropRect.getBottom()) & 0xffffffffL) | ((long) Float.floatToRawIntBits(cropRect.getLeft()) << 32)),
                            PointOffset.box((Float.floatToRawIntBits(cropRect.getBottom()) & 0xffffffffL) | ((long) Float.floatToRawIntBits(cropRect.getRight()) << 32))};
                    Iterable cornerList = (Iterable) ListUtils.listOf(corners);
                    // The list is pre-sized from the corner count, which is 4 because the source
                    // is a collection; 10 is used only for non-collections.
                    ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(cornerList, 10));
                    for (Offset corner : (Iterable<Offset>) cornerList) {
                        arrayList.add(PointOffset.box(MediaCaptionUtils.transformOffset(this.f$1, this.f$2, this.f$3, corner.getPackedValue())));
                    }
                    int size = arrayList.size();
                    int i3 = 0;
                    while (true) {
                        if (i3 >= size) {
                            i = -1;
                            break;
                        }
                        // The first corner within the radius wins, checked in the order left-top,
                        // right-top, left-bottom, right-bottom. For example, at density 2.5 the
                        // radius is 120, so a touch 100 away from the right-top corner gives 1,
                        // unless the left-top corner is also within 120.
                        if (PointOffset.distance(PointOffset.minus(((Offset) arrayList.get(i3)).getPackedValue(), pointOffset.getPackedValue())) < pointerInputScope.getDensity() * 48) {
                            i = i3;
                            break;
                        }
                        i3++;
                    }
                    mutableState2.setValue(i);
                }
                return unit;
            default:
                SnapshotStateList bitmapSource = (SnapshotStateList) obj2;
                Bitmap bitmap = (Bitmap) obj3;
                // The touch offset is moved into bitmap coordinates using the captured floats and
                // bitmap before it is compared with the label anchors.
                long clamped = MediaCaptionUtils.clampToBitmap(this.f$1, this.f$2, bitmap, this.f$3, ((Offset) obj).getPackedValue());
                int i4 = bitmapSource.size() - 1;
                // The list's modification count is recorded here; if it changes during the scan,
                // the loop throws ConcurrentModificationException instead of reading a shifted
                // index.
                int modificationCount = DrawingLayers.modificationCount(bitmapSource);
                // labels are searched from the topmost one down
                while (true) {
                    if (i4 < 0) {
                        i = -1;
                        break;
                    }
                    if (DrawingLayers.modificationCount(bitmapSource) != modificationCount) {
                        throw new ConcurrentModificationException();
                    }
                    DrawingLayers.checkIndex(i4, bitmapSource.size());
                    Label label = (Label) bitmapSource.get(i4);
                    i4--;
                    long position = label.getAnchor();
                    float textSize = label.getSize();
                    // The hit box is centered horizontally on the anchor, with half-width
                    // textLength × size × 0.35 + 40. Vertically it is centered on anchorY −
                    // size/3, with half-height size. For example, "Hello" at size 30 gives a
                    // half-width of 5×30×0.35+40 = 92.5 and spans 30 either side of anchorY − 10.
                    if (Math.abs(Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (clamped >> 32))) < label.getText().length() * textSize * 0.35f + 40
                            && Math.abs(Float.intBitsToFloat((int) (position & 0xffffffffL)) - textSize / 3 - Float.intBitsToFloat((int) (clamped & 0xffffffffL))) < textSize) {
                        // i4 was already decremented, so i4 + 1 gives back the index of the
                        // matched label.
                        i = i4 + 1;
                        break;
                    }
                }
                // This runs on every call, so a miss replaces any earlier selection with -1.
                mutableState.setValue(i);
                return unit;
        }
    }

    /**
     * This constructor sets tag 1 and puts the label list in f$5, the bitmap in f$4 and the output
     * state in f$0.
     */
    public PathSnapCalculator(SnapshotStateList bitmapSource, float f, float f2, Bitmap bitmap, float f3, MutableState mutableState) {
        this.$t = 1;
        this.f$5 = bitmapSource;
        this.f$1 = f;
        this.f$2 = f2;
        this.f$4 = bitmap;
        this.f$3 = f3;
        this.f$0 = mutableState;
    }
}
