/*
 * Stateless OptionMarker exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class OptionMarkerDefault implements OptionMarker {
    public static final OptionMarkerDefault INSTANCE = new OptionMarkerDefault();
}
