/*
 * Stateless FlowMarker exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class FlowMarkerDefault implements FlowMarker {
    public static final FlowMarkerDefault INSTANCE = new FlowMarkerDefault();
}
