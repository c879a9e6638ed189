package values;

import java.util.Map;

/** A map holder, ConfirmDialogHandler kind 26's input (a library internal, plain declaration). */
public final class ValueMap {
    private final Map map;

    public ValueMap(Map map) {
        this.map = map;
    }

    public Map asMap() {
        return map;
    }
}
