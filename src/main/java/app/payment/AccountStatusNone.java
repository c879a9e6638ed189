/*
 * Stateless AccountStatus exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class AccountStatusNone implements AccountStatus {
    public static final AccountStatusNone INSTANCE = new AccountStatusNone();
}
