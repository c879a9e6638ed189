/*
 * Empty interface; LastUsedPaymentMethodRepository holds a value of this type.
 */
package app.payment;

public interface PaymentMethod {
}
