/*
 * Describes an item by a name, a category and a raw parameter map, all of which implementers
 * supply.
 */
package app.payment;

import java.util.Map;

public interface PaymentInfo {
    String getName();

    String getCategory();

    Map getParameters();
}
