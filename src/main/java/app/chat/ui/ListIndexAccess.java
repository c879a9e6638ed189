/*
 * Acts as a function that reads target at the index given as its argument, discards the element
 * and returns null. Every kind runs the same get, so kind never changes the outcome. An
 * out-of-range index still fails as List.get does: index 5 on a three-element list throws
 * IndexOutOfBoundsException.
 */
package app.chat.ui;

import java.util.List;

public final class ListIndexAccess implements kotlin.jvm.functions.Function1 {
    public final List target;
    public final int kind;

    public ListIndexAccess(int i, List list) {
        this.kind = i;
        this.target = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Touches the item at the given index; the result is always null
        switch (this.kind) {
            case 0:
                // The argument may be any Number; a Long or Double is first narrowed to int by
                // intValue.
                this.target.get(((Number) obj).intValue());
                break;
            case 1:
                this.target.get(((Number) obj).intValue());
                break;
            case 2:
                this.target.get(((Number) obj).intValue());
                break;
            case 3:
                this.target.get(((Number) obj).intValue());
                break;
            case 4:
                this.target.get(((Number) obj).intValue());
                break;
            case 5:
                this.target.get(((Number) obj).intValue());
                break;
            case 6:
                this.target.get(((Number) obj).intValue());
                break;
            case 7:
                this.target.get(((Number) obj).intValue());
                break;
            case 8:
                this.target.get(((Number) obj).intValue());
                break;
            default:
                this.target.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
