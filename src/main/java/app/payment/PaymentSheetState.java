/*
 * Final class that declares no state or behaviour of its own.
 */
package app.payment;

public final class PaymentSheetState {
}
