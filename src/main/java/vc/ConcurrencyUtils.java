package vc;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Abstract holder with no members; only its static initializer ever runs.
 */
public abstract class ConcurrencyUtils {
    static {
        // Creates a weak-keyed set; the result is not kept.
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
