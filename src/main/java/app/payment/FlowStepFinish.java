/*
 * Empty interface whose implementers share this type but supply no methods.
 */
package app.payment;

public interface FlowStepFinish {
}
