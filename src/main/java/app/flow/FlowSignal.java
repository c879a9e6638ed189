/*
 * Extends Throwable, not Exception, so catch (Exception e) blocks do not catch it.
 */
package app.flow;

public abstract class FlowSignal extends Throwable {
}
