/*
 * Empty interface; CompletionSignal's single shared instance implements it.
 */
package app.payment;

public interface SignalMarker {
}
