/*
 * A pointer input handler with two modes chosen by kind. Kind 0 runs a CollectBlock around
 * AnimatedPaneContent over the pointer scope through CloseableKt.use. Any other kind starts
 * UploadKt.upload with a StateSetter2 writing textValue, but only while inputType holds
 * EditTool.TEXT. Both modes return COROUTINE_SUSPENDED when the inner call suspends and Unit
 * otherwise.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import upload.CollectBlock;
import upload.UploadKt;
import util.CloseableKt;

public final class InputPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final MutableState inputType;
    public final MutableState textValue;

    public InputPointerHandler(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.inputType = mutableState;
        this.textValue = mutableState2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object object = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object use = CloseableKt.use(pointerInputScope, new CollectBlock(new AnimatedPaneContent(this.inputType, this.textValue, 1), null), continuation);
                // Only the suspension marker is passed back; any other result of use is replaced
                // by Unit.
                if (use == coroutineSingletons) {
                    object = use;
                }
                if (object == coroutineSingletons) {
                    return object;
                }
                return object;
            default:
                // In any tool other than TEXT the handler returns Unit at once and does not listen
                // for gestures.
                if (this.inputType.getValue() == EditTool.TEXT) {
                    Object upload = UploadKt.upload(pointerInputScope, null, null, new StateSetter2(this.textValue, 12), continuation, 7);
                    if (upload == coroutineSingletons) {
                        return upload;
                    }
                }
                return object;
        }
    }
}
