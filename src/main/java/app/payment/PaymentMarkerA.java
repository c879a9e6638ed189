/*
 * Two distinct stateless constants, FIRST and SECOND, which are unequal because equals is
 * inherited.
 */
package app.payment;

public final class PaymentMarkerA implements PaymentMarker {
    public static final PaymentMarkerA FIRST = new PaymentMarkerA();
    public static final PaymentMarkerA SECOND = new PaymentMarkerA();
}
