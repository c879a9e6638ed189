/*
 * Marker interface that makes every implementation Serializable.
 */
package app.payment;

import java.io.Serializable;

public interface PaymentMethod2 extends Serializable {
}
