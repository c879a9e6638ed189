/*
 * Declares an interface without methods, used only as a common type.
 */
package app.payment;

public interface FlowMarker {
}
