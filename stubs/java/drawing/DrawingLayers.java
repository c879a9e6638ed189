package drawing;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateListKt;

/** The checks Compose's SnapshotStateList iterator makes, under the made-up name drawing.DrawingLayers (PathSnapCalculator's label scan): its structural modification count, and an index check. */
public final class DrawingLayers {
    private DrawingLayers() {
    }

    /** The list's structure count, which each add or remove bumps (Kotlin-internal, public to Java). */
    public static int modificationCount(SnapshotStateList list) {
        return SnapshotStateListKt.getStructure(list);
    }

    /** Throws unless 0 <= index < size, as the list iterator's range check does. */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }
}
