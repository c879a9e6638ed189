/*
 * Moves one draft within a snapshot list by a single place: kind 0 moves it up, any other kind
 * moves it down.
 */
package app.chat.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListMoveAction implements Function0 {
    public final int kind;
    public final SnapshotStateList list;
    public final int index;
    public final MessageDraft item;

    public ListMoveAction(SnapshotStateList list, int index, MessageDraft item, int kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For [a, b, c] and index 1, remove leaves [a, c] and add at 0 gives [b, a, c];
                // index 0 would make add throw.
                this.list.remove(this.index);
                this.list.add(this.index - 1, this.item);
                return Unit.INSTANCE;
            default:
                // Needs index below the last position: at the end, index + 1 is past the shortened
                // list and add throws.
                this.list.remove(this.index);
                this.list.add(this.index + 1, this.item);
                return Unit.INSTANCE;
        }
    }
}
