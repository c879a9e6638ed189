/*
 * Abstract base with no members that implements OptionMarker for subclasses to extend.
 */
package app.payment;

public abstract class AbstractConsentState implements OptionMarker {
}
