/*
 * Holds one final state object, built with a null argument when the holder is created.
 */
package app.payment;

public final class StateHolder {

    public final ok.k state = new ok.k(null);
}
