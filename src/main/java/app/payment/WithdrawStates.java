/*
 * Empty final class with no fields or methods.
 */
package app.payment;

public final class WithdrawStates {}
