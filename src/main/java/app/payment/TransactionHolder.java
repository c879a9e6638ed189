/*
 * Final class that holds no state and defines no behaviour.
 */
package app.payment;

public final class TransactionHolder {
}
