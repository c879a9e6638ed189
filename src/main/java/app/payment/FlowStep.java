/*
 * Five distinct stateless FlowStepMarker constants. They are told apart only by reference, because
 * equals is not overridden.
 */
package app.payment;

public final class FlowStep implements FlowStepMarker {
    public static final FlowStep FIFTH;
    public static final FlowStep FIRST;
    public static final FlowStep FOURTH;
    public static final FlowStep SECOND;
    public static final FlowStep THIRD;

    static {
        // Each constant is a fresh instance, created in the order FIRST through FIFTH.
        FlowStep flowStep = new FlowStep();
        FIRST = flowStep;
        FlowStep flowStep2 = new FlowStep();
        SECOND = flowStep2;
        FlowStep flowStep3 = new FlowStep();
        THIRD = flowStep3;
        FlowStep flowStep4 = new FlowStep();
        FOURTH = flowStep4;
        FlowStep flowStep5 = new FlowStep();
        FIFTH = flowStep5;
    }
}
