/*
 * Stateless JalleRixScreen exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixScreenA implements JalleRixScreen {
    public static final JalleRixScreenA INSTANCE = new JalleRixScreenA();
}
