/*
 * Stateless PaymentMethod singleton with no fields.
 */
package app.payment;

public final class NewCardMethod implements PaymentMethod {
    public static final NewCardMethod INSTANCE = new NewCardMethod();
}
