/*
 * Provides one shared, stateless ViewState instance, which ClickDispatcher's retry click ignores.
 */
package app.payment;

public final class ProcessingState implements ViewState {
    public static final ProcessingState INSTANCE = new ProcessingState();
}
