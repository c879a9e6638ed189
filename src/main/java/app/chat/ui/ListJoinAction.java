/*
 * Callback that rewrites a MessageDraft's segments in place: it reads getSegments, builds a new
 * list and stores it with setSegments. Kind 0 joins each inner list of strings with an empty
 * separator, kind 1 flattens the whole segment list, and any other kind flattens each element
 * separately.
 */
package app.chat.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import ih.CollectionUtils;
import ih.IterableUtils;
import kotlin.jvm.functions.Function0;

public final class ListJoinAction implements Function0 {
    public final MessageDraft state;
    public final int kind;
    public ListJoinAction(MessageDraft state, int kind) { this.kind = kind; this.state = state; }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                MessageDraft s = state;
                Iterable<List<String>> current = (Iterable) s.getSegments();
                // The new list is presized from the source size, with 10 as the fallback value
                // given to sizeOrDefault. Each inner list becomes one joined string, stored in the
                // same order as the source.
                Collection dest = new ArrayList(IterableUtils.sizeOrDefault(current, 10));
                Iterator it = current.iterator();
                while (it.hasNext()) {
                    List<String> segs = (List<String>) it.next();
                    String joined = CollectionUtils.joinToString((Collection) segs, "");
                    dest.add(joined);
                }
                s.setSegments((List) dest);
                break;
            }
            case 1: {
                MessageDraft s = state;
                // Only this branch hands the whole outer list to flatten, rather than each
                // element.
                s.setSegments(CollectionUtils.flatten(s.getSegments()));
                break;
            }
            default: {
                MessageDraft s = state;
                Iterable<List> current = (Iterable) s.getSegments();
                Collection dest = new ArrayList(IterableUtils.sizeOrDefault(current, 10));
                Iterator it = current.iterator();
                while (it.hasNext()) {
                    List segs = (List) it.next();
                    List flat = CollectionUtils.flatten(segs);
                    dest.add(flat);
                }
                s.setSegments((List) dest);
            }
        }
        return Unit.INSTANCE;
    }
}
