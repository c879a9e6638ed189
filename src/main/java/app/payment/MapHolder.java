/*
 * Keeps the raw Map passed at construction, by reference, in a final field.
 */
package app.payment;

import java.util.Map;

public final class MapHolder {

    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
