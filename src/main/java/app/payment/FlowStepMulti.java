/*
 * Four distinct constants, each usable as a PaymentEvent, a FlowStepFinish and a FlowStepCancel.
 * With no fields, they differ only by identity.
 */
package app.payment;

public final class FlowStepMulti implements PaymentEvent, FlowStepFinish, FlowStepCancel {
    public static final FlowStepMulti FIRST = new FlowStepMulti();
    public static final FlowStepMulti SECOND = new FlowStepMulti();
    public static final FlowStepMulti THIRD = new FlowStepMulti();
    public static final FlowStepMulti FOURTH = new FlowStepMulti();
}
