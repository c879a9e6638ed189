/*
 * Declares a final class with no fields, no methods and no explicit constructor.
 */
package app.payment;

public final class CardFormState {
}
