/*
 * Marker interface with no methods that extends WithdrawState.
 */
package app.payment;

public interface WithdrawOption extends WithdrawState {
}
