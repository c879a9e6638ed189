/*
 * Stateless SelectionState singleton with no coupon list.
 */
package app.payment;

public final class SelectionNone implements SelectionState {
    public static final SelectionNone INSTANCE = new SelectionNone();
}
