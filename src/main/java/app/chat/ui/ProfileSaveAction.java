/*
 * A no-argument action with three behaviours, fixed by which constructor was used. Mode 0 checks
 * that a name is filled in and then launches ChatActionCoroutine. Mode 1 places a text caption at
 * the centre of a bitmap and closes the editing tool. Mode 2 launches UserLookupCoroutine. The
 * fields are typed Object or MutableState and are cast differently per mode, so each field's
 * meaning depends on the constructor that set it.
 */
package app.chat.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.chat2.ChatActionCoroutine;
import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileSaveAction implements Function0 {
    public final int mode;
    /**
     * In mode 1 this field holds the caption text rather than a CoroutineScope.
     */
    public final Object scope;
    public final MutableState nameState;
    public final Object stateHolder;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final Object targetState;
    public final Object sinkState;

    /**
     * Mode 0: targetState is a Function1 and sinkState a SnapshotStateList, and both are handed to
     * ChatActionCoroutine.
     */
    public ProfileSaveAction(CoroutineScope scope, MutableState nameState, MutableState errorState, MutableState loadingState, Function1 targetState, MainViewModel stateHolder, SnapshotStateList sinkState) {
        this.mode = 0;
        this.scope = scope;
        this.nameState = nameState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.targetState = targetState;
        this.stateHolder = stateHolder;
        this.sinkState = sinkState;
    }

    /**
     * Mode 1: nameState holds the Bitmap, errorState the colour source, sinkState receives
     * overlays and targetState receives marker characters.
     */
    public ProfileSaveAction(String text, SnapshotStateList sinkState, SnapshotStateList targetState, MutableState nameState, MutableState errorState, MutableState loadingState, MutableState stateHolder) {
        this.mode = 1;
        this.scope = text;
        this.sinkState = sinkState;
        this.targetState = targetState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
    }

    /**
     * Mode 2: every state is handed to UserLookupCoroutine together with the view model.
     */
    public ProfileSaveAction(CoroutineScope scope, MainViewModel stateHolder, MutableState nameState, MutableState errorState, MutableState loadingState, MutableState targetState, MutableState sinkState) {
        this.mode = 2;
        this.scope = scope;
        this.nameState = nameState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.targetState = targetState;
        this.sinkState = sinkState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A blank name only sets the error message and launches nothing. Otherwise loading
                // is set to true before the coroutine starts, and the coroutine receives the same
                // name, error and loading states.
                if (StringsKt.isBlank((String) this.nameState.getValue())) {
                    this.errorState.setValue("Введите название");
                } else {
                    this.loadingState.setValue(true);
                    ii.d0_2.w((CoroutineScope) this.scope, null, null, new ChatActionCoroutine((Function1) this.targetState, (MainViewModel) this.stateHolder, (SnapshotStateList) this.sinkState, this.nameState, this.errorState, this.loadingState, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                // The bitmap may be null. In that case, and when the text is blank, no overlay is
                // added, but the cleanup after the checks still runs.
                Bitmap bitmap = (Bitmap) this.nameState.getValue();
                if (!StringsKt.isBlank((String) this.scope)) {
                    if (bitmap != null) {
                        String trimmed = StringsKt.trim((String) this.scope).toString();
                        // For a 1080 by 720 bitmap the centre is (540.0, 360.0).
                        float centerX = bitmap.getWidth() / 2.0f;
                        float centerY = bitmap.getHeight() / 2.0f;
                        // bitmap center packed as two float bit patterns, x in the high half
                        long packedOffset = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                        // The caption colour is read from errorState, which holds colour data in
                        // this mode.
                        long color = MediaCaptionUtils.packedColor(this.errorState);
                        // The font size scales with the longer side: 1080 / 14 is about 77.14 for
                        // a 1080 by 720 bitmap.
                        float fontSize = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 14.0f;
                        SnapshotStateList sink = (SnapshotStateList) this.sinkState;
                        // One overlay and one 't' marker are appended together, so the two lists
                        // grow in step.
                        sink.add(MediaCaptionUtils.TextOverlay(trimmed, packedOffset, color, fontSize));
                        ((SnapshotStateList) this.targetState).add('t');
                    }
                }
                // Whether or not a caption was added, the loading state is cleared to null and the
                // active tool reset to EditTool.NONE.
                this.loadingState.setValue(null);
                ((MutableState) this.stateHolder).setValue(EditTool.NONE);
                break;
            default:
                // The name state is set to true before the lookup is launched.
                StickerScreensKt.setState(this.nameState, true);
                ii.d0_2.w((CoroutineScope) this.scope, null, null, new UserLookupCoroutine((MainViewModel) this.stateHolder, this.errorState, this.loadingState, (MutableState) this.targetState, (MutableState) this.sinkState, this.nameState, null, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
