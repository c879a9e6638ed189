/*
 * Stateless JalleRixRoute exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class RouteConsent implements JalleRixRoute {
    public static final RouteConsent INSTANCE = new RouteConsent();
}
