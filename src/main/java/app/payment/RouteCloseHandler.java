/*
 * Provides one stateless RouteHandler instance, shared through INSTANCE and compared by identity.
 */
package app.payment;

public final class RouteCloseHandler implements RouteHandler {
    public static final RouteCloseHandler INSTANCE = new RouteCloseHandler();
}
