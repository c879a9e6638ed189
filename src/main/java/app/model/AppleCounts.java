/*
 * Holds a fixed map from three tier keys to their apple counts, built once in the static
 * initializer from an array of Kotlin pairs.
 */
package app.model;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public abstract class AppleCounts {
    public static final LinkedHashMap appleTiers;

    static {
        Pair[] entries = new Pair[]{
                new Pair("apples_100", Integer.valueOf(100)),
                new Pair("apples_500", Integer.valueOf(500)),
                new Pair("apples_1500", Integer.valueOf(1500))};
        // Presized with mapCapacity so the three entries fit without a rehash, and LinkedHashMap
        // keeps the order 100, 500, 1500.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
        MapsKt.putAll(map, entries);
        appleTiers = map;
    }
}
