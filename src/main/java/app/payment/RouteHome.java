/*
 * Stateless JalleRixRoute exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class RouteHome implements JalleRixRoute {
    public static final RouteHome INSTANCE = new RouteHome();
}
