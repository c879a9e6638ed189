package app.lifecycle;

import kotlin.Unit;

import li.ValueCollector;

import kotlin.coroutines.Continuation;

import r2.MutableValue;

/**
 * Collector that writes every emitted value into the held MutableValue and then returns Unit. It
 * never suspends and never reads the Continuation.
 */
public final class StateEmitter implements ValueCollector {
    public final int kind;
    public final MutableValue state;

    /**
     * The value holder comes first and the kind number second.
     */
    public StateEmitter(MutableValue mutableValue, int i) {
        this.kind = i;
        this.state = mutableValue;
    }

    // Every kind stores the emitted value in the same way.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
