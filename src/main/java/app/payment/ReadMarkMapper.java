/*
 * Stateless CardFormError singleton exposed as INSTANCE.
 */
package app.payment;

public final class ReadMarkMapper implements CardFormError {
    public static final ReadMarkMapper INSTANCE = new ReadMarkMapper();
}
