/*
 * Holds one mutable raw List, null until assigned, whose element types are unchecked.
 */
package app.payment;

import java.util.List;

public final class ListHolder {
    public List items;
}
