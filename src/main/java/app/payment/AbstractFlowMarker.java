/*
 * Abstract base with no members that implements FlowMarker for subclasses to extend.
 */
package app.payment;

public abstract class AbstractFlowMarker implements FlowMarker {
}
