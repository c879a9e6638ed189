/*
 * Supplies the pointer-input body for a Compose gesture area. Each invoke builds a
 * VoiceRecordAction from the fifteen values captured at construction and runs it through em.f_2.l
 * with the PointerInputScope and the continuation. The click, drag and drop callbacks, view model,
 * Context, coroutine scope, the floats minX and maxX, the two offset holders and the listener are
 * all passed on as they are, with null as the final argument. The fields are final, so new values
 * need a new handler instance.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.media.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final boolean expanded;
    public final d.j_2 listState;
    public final Function0 onClick;
    public final CameraController config;
    public final Function2 onDrag;
    public final Context context;
    public final d.j_2 dragState;
    public final MainViewModel state;
    public final ii.a0_2 scope;
    public final Function2 onDrop;
    public final float minX;
    public final float maxX;
    public final r2.z0_2 offsetX;
    public final r2.z0_2 offsetY;
    public final kotlin.jvm.functions.Function3 listener;

    public GestureInputHandler(boolean expanded, d.j_2 listState, Function0 onClick, CameraController config,
                               Function2 onDrag, Context context, d.j_2 dragState, MainViewModel state,
                               ii.a0_2 scope, Function2 onDrop, float minX, float maxX, r2.z0_2 offsetX, r2.z0_2 offsetY,
                               kotlin.jvm.functions.Function3 listener) {
        this.expanded = expanded;
        this.listState = listState;
        this.onClick = onClick;
        this.config = config;
        this.onDrag = onDrag;
        this.context = context;
        this.dragState = dragState;
        this.state = state;
        this.scope = scope;
        this.onDrop = onDrop;
        this.minX = minX;
        this.maxX = maxX;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.listener = listener;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation cont) {
        kotlin.jvm.functions.Function3 listener = this.listener;
        boolean expanded = this.expanded;
        d.j_2 listState = this.listState;
        Function0 onClick = this.onClick;
        CameraController config = this.config;
        Function2 onDrag = this.onDrag;
        Context context = this.context;
        d.j_2 dragState = this.dragState;
        MainViewModel state = this.state;
        ii.a0_2 scope2 = this.scope;
        Function2 onDrop = this.onDrop;
        float minX = this.minX;
        float maxX = this.maxX;
        r2.z0_2 offsetX = this.offsetX;
        r2.z0_2 offsetY = this.offsetY;
        // Each pointer-input run gets its own VoiceRecordAction instance. The captured offset
        // holders, states and callbacks are the same objects in every run.
        Object result = em.f_2.l(scope,
                new VoiceRecordAction(expanded, listState, onClick, config, onDrag, context,
                        dragState, state, scope2, onDrop,
                        minX, maxX, offsetX, offsetY,
                        listener, null),
                cont);
        // COROUTINE_SUSPENDED must be returned as is so the coroutine machinery can resume this
        // call later. Any other result is replaced by Unit, because the handler yields no value of
        // its own.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
