/*
 * Compose pointer input handler: invoke runs a RefreshCoroutine inside awaitPointerEventScope,
 * passing the handler's kind as the coroutine's last argument. PRIMARY (kind 0) and SECONDARY
 * (kind 1) are shared instances, so callers need not allocate one per use.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public static final PointerGestureHandler PRIMARY = new PointerGestureHandler(0);
    public static final PointerGestureHandler SECONDARY = new PointerGestureHandler(1);
    public final int kind;

    public PointerGestureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    // The last RefreshCoroutine argument equals kind.
                    RefreshCoroutine block = new RefreshCoroutine(2, null, 0);
                    Object outcome = pointerInputScope.awaitPointerEventScope(block, continuation);
                    // A COROUTINE_SUSPENDED marker is handed back so the caller resumes later; any
                    // completed result is replaced by Unit.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    // The default branch covers kind 1 and any other value, but it always passes 1
                    // to RefreshCoroutine.
                    RefreshCoroutine block = new RefreshCoroutine(2, null, 1);
                    Object outcome = pointerInputScope.awaitPointerEventScope(block, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
