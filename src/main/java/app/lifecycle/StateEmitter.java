/*
 * Collects a flow by writing each emitted value into the wrapped MutableState and returning Unit
 * at once, without suspending.
 */
package app.lifecycle;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public StateEmitter(MutableState mutableValue, int i) {
        this.kind = i;
        this.state = mutableValue;
    }

    // Every kind stores the emitted value in the same way.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each emit overwrites the previous value rather than adding to it: emitting 1
                // then 2 leaves the state at 2.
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
