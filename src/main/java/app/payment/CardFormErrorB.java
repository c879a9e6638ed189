/*
 * Second stateless CardFormError singleton, distinct by reference from CardFormErrorA.
 */
package app.payment;

public final class CardFormErrorB implements CardFormError {
    public static final CardFormErrorB INSTANCE = new CardFormErrorB();
}
