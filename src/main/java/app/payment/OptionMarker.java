/*
 * Empty interface whose implementers share a type but need no methods.
 */
package app.payment;

public interface OptionMarker {
}
