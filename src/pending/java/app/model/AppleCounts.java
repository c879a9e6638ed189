package app.model;

import app.lazy.CachedEntry;
import app.util.ConfigMaps;
import app.util.MapUtils;

import java.util.LinkedHashMap;

public abstract class AppleCounts {
    public static final LinkedHashMap appleTiers;

    static {
        // Each key names a tier and maps to its count. LinkedHashMap keeps the 100, 500, 1500
        // order.
        CachedEntry[] entries = new CachedEntry[]{
                new CachedEntry("apples_100", Integer.valueOf(100)),
                new CachedEntry("apples_500", Integer.valueOf(500)),
                new CachedEntry("apples_1500", Integer.valueOf(1500))};
        // Capacity is sized for the three entries below.
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(3));
        ConfigMaps.putAll(map, entries);
        appleTiers = map;
    }
}
