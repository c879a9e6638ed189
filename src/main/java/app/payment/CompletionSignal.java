/*
 * Offers one shared SignalMarker instance with no state, reachable through INSTANCE.
 */
package app.payment;

public final class CompletionSignal implements SignalMarker {
    public static final CompletionSignal INSTANCE = new CompletionSignal();
}
