/*
 * A stateless FlowSignal, shared through its single INSTANCE field.
 */
package app.flow;

public final class Timeout extends FlowSignal {
    public static final Timeout INSTANCE = new Timeout();
}
