/*
 * An index-lookup lambda over a captured ArrayList: whatever the tag, invoke casts its argument to
 * a Number, reads the element at that index and returns null. An index out of range throws
 * IndexOutOfBoundsException from ArrayList.get.
 */
package app.chat.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int $t;
    public final ArrayList f$0;

    public ListItemGetter(ArrayList arrayList, int i) {
        this.$t = i;
        this.f$0 = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                this.f$0.get(((Number) obj).intValue());
                break;
            case 1:
                this.f$0.get(((Number) obj).intValue());
                break;
            default:
                this.f$0.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
