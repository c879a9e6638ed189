/*
 * Pointer-input handler with two modes chosen by kind: each builds a gesture coroutine from its
 * captured objects and runs it through GestureLoop.awaitGestures. Kind 0 builds a
 * DragTrackingCoroutine that also takes the node's touch slop; any other kind builds a PageLoader.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.media.MainViewModel;
import app.chat.upload.PageLoader;
import app.jallerix.PointerInputNode;
import app.jallerix.PointerInputScope;
import app.ui2.AnimatedState;
import em.GestureLoop;
import kotlin.Unit;
import i4.LayoutNodes;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PointerEventHandler implements PointerInputEventHandler {
    public final int kind;
    /**
     * The four Object fields are cast per kind in invoke: for kind 0 an AnimatedState, a
     * CoroutineScope, a MutableIntState and a MutableState; otherwise a Function0, a
     * CameraController, a Function2 and a Function3.
     */
    public final Object target;
    public final Object scope;
    public final MainViewModel repository;
    public final Object listState;
    public final Object stateFlag;

    public PointerEventHandler(Object target, Object scope, MainViewModel repository, Object listState, Object stateFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
        this.repository = repository;
        this.listState = listState;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation completion) {
        switch (this.kind) {
            case 0: {
                PointerInputNode pointerInputNode = (PointerInputNode) pointerScope;
                Continuation continuation = (Continuation) completion;
                pointerInputNode.getClass();
                // Touch slop is read from the layout node's view configuration each time the
                // handler starts, so the drag coroutine uses the threshold current at that moment.
                float touchSlop = LayoutNodes.layoutNodeOf(pointerInputNode).viewConfiguration.getTouchSlop();
                DragTrackingCoroutine dragTrackingCoroutine = new DragTrackingCoroutine(touchSlop, (AnimatedState) this.target, (CoroutineScope) this.scope, this.repository, (MutableIntState) this.listState, (MutableState) this.stateFlag, null);
                Object result = GestureLoop.awaitGestures(pointerScope, dragTrackingCoroutine, continuation);
                // If awaitGestures suspends it returns COROUTINE_SUSPENDED, which must be passed
                // up unchanged so the caller suspends too; only a finished call maps to Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                PageLoader pageLoader = new PageLoader((Function0) this.target, (CameraController) this.scope, this.repository, (Function2) this.listState, (Function3) this.stateFlag, null);
                Object result = GestureLoop.awaitGestures(pointerScope, pageLoader, (Continuation) completion);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
