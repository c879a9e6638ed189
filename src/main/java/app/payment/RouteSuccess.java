/*
 * Stateless JalleRixRoute exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class RouteSuccess implements JalleRixRoute {
    public static final RouteSuccess INSTANCE = new RouteSuccess();
}
