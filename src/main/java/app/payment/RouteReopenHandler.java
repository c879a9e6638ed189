/*
 * Provides a second stateless RouteHandler singleton, distinct by identity from RouteCloseHandler.
 */
package app.payment;

public final class RouteReopenHandler implements RouteHandler {
    public static final RouteReopenHandler INSTANCE = new RouteReopenHandler();
}
