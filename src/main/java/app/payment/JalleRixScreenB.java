/*
 * Stateless JalleRixScreen exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixScreenB implements JalleRixScreen {
    public static final JalleRixScreenB INSTANCE = new JalleRixScreenB();
}
