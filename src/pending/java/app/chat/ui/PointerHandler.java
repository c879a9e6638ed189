/*
 * Pointer-input handler that starts suspending work for the given PointerInputScope and returns
 * Unit, or the suspension marker while that work is suspended. Kinds 0 and 1 pass
 * UploadHelper.launch a SizeFractionUpdater built from a view model, a path and the scope; the two
 * kinds differ only in the updater's kind. Any other kind runs a ScreenEffect for screen arguments
 * and a chat reference inside coroutineScope.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.chat.upload.UploadHelper;
import app.media.MainViewModel;
import app.jallerix.PointerInputScope;
import app.ui.ScreenArgs;
import app.ui.ScreenEffect;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import app.chat3.ChatRef;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final Object owner;
    public final Object extra;
    public final int kind;
    public PointerHandler(int kind, Object owner, Object extra) { this.kind = kind; this.owner = owner; this.extra = extra; }
    @Override
    public Object invoke(PointerInputScope scope, Continuation cont) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                MainViewModel mvm = (MainViewModel) this.owner;
                String path = (String) this.extra;
                Object result = UploadHelper.launch(scope, null, null, new SizeFractionUpdater(mvm, path, scope, 0), cont, 7);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any
                // completed result is replaced by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                MainViewModel mvm = (MainViewModel) this.owner;
                String path = (String) this.extra;
                // Identical to kind 0 except that the SizeFractionUpdater is built with kind 1.
                Object result = UploadHelper.launch(scope, null, null, new SizeFractionUpdater(mvm, path, scope, 1), cont, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                ScreenArgs args = (ScreenArgs) this.owner;
                ChatRef chatRef = (ChatRef) this.extra;
                // coroutineScope suspends until the ScreenEffect block and every child coroutine
                // it starts have finished. This handler completes only after that, or fails if any
                // of them fails.
                Object result = CoroutineScopeKt.coroutineScope(new ScreenEffect(scope, args, chatRef, null), cont);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
