/*
 * Provides one stateless JalleRixRoute value, shared through INSTANCE and compared by identity.
 */
package app.payment;

public final class CloseRoute implements JalleRixRoute {
    public static final CloseRoute INSTANCE = new CloseRoute();
}
