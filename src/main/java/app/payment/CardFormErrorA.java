/*
 * Stateless CardFormError singleton, told apart from other errors only by identity.
 */
package app.payment;

public final class CardFormErrorA implements CardFormError {
    public static final CardFormErrorA INSTANCE = new CardFormErrorA();
}
