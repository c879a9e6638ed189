/*
 * A stateless FlowSignal with one shared instance in INSTANCE.
 */
package app.flow;

public final class Cancellation extends FlowSignal {
    public static final Cancellation INSTANCE = new Cancellation();
}
