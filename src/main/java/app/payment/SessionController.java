/*
 * Marker interface with no methods, implemented by the consent screen done and loading singletons.
 */
package app.payment;

public interface SessionController {
}
