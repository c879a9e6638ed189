/*
 * A callback that removes one entry by position from a Step and passes the updated copy to the
 * captured consumer. Tag 0 drops the branch at index f$2; any other tag drops the button at that
 * index. Every other Step field is copied across unchanged, and the original Step is left as it
 * was. An index outside the list removes nothing, so the consumer gets an equal copy.
 */
package app.chat.ui;

import dev.messenger.core.Step;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveStepItemAction implements Function0 {
    public final int $t;
    public final Function1 f$0;
    public final Step f$1;
    public final int f$2;

    public RemoveStepItemAction(Function1 function1, Step step, int i, int i2) {
        this.$t = i2;
        this.f$0 = function1;
        this.f$1 = step;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                Step step = this.f$1;
                Iterable iterable = (Iterable) step.getBranches();
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // A new list keeps every element whose position differs from f$2; for branches [a,
                // b, c] and f$2 = 1 the result is [a, c].
                for (Object obj : iterable) {
                    int i2 = i + 1;
                    // This throws once the int position counter has wrapped negative, which can
                    // only happen past Integer.MAX_VALUE elements.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (i != this.f$2) {
                        arrayList.add(obj);
                    }
                    i = i2;
                }
                // The filtered list replaces only the branches argument of copy; the consumer
                // receives the new Step and decides how to store it.
                this.f$0.invoke(step.copy(step.getId(), step.getType(), step.getTitle(), step.getText(), step.getMedia(), step.getButtons(), step.getKeyboard(), step.getVariable(), step.getValidate(), step.getError(), step.getNext(), step.getElseStep(), arrayList, step.getDelayMinutes(), step.getTag(), step.getUntag(), step.getNotify(), step.getUrl(), step.getPrice()));
                break;
            default:
                Step step2 = this.f$1;
                Iterable iterable2 = (Iterable) step2.getButtons();
                ArrayList arrayList2 = new ArrayList();
                int i3 = 0;
                for (Object obj2 : iterable2) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (i3 != this.f$2) {
                        arrayList2.add(obj2);
                    }
                    i3 = i4;
                }
                // This mirrors the branch case, but the filtered list goes in the buttons position
                // and the original branches are kept.
                this.f$0.invoke(step2.copy(step2.getId(), step2.getType(), step2.getTitle(), step2.getText(), step2.getMedia(), arrayList2, step2.getKeyboard(), step2.getVariable(), step2.getValidate(), step2.getError(), step2.getNext(), step2.getElseStep(), step2.getBranches(), step2.getDelayMinutes(), step2.getTag(), step2.getUntag(), step2.getNotify(), step2.getUrl(), step2.getPrice()));
                break;
        }
        return Unit.INSTANCE;
    }
}
