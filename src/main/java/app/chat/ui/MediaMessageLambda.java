/*
 * Re-invokes one of two media composables with the values captured at construction. Kind 0 calls
 * MediaPickerKt.AudioWaveformItem, and any other kind calls MediaPickerKt.MessageMediaItem. Both
 * receive the same six captured values, then the composer. The composer's own changed integer is
 * read but not used. The value forwarded in its place is r2.f_2.J applied to the stored flags with
 * bit 0 set.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Media;
import dev.messenger.core.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaMessageLambda implements Function2 {
    public final int kind;
    public final MainViewModel state;
    public final String title;
    public final Media media;
    public final boolean enabled;
    /**
     * The type is a boxed Float, so it can hold null, and it is passed on without being unboxed.
     */
    public final Float progress;
    public final Message message;
    public final int flags;

    public MediaMessageLambda(MainViewModel state, String title, Media media, boolean enabled, Float progress, Message message,
                              int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.media = media;
        this.enabled = enabled;
        this.progress = progress;
        this.message = message;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                // Both branches compute the same flags | 1 value, so only the called composable
                // depends on kind.
                int changed = r2.f_2.J(this.flags | 1);
                MediaPickerKt.AudioWaveformItem(this.state, this.title, this.media, this.enabled, this.progress, this.message, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();
                int changed = r2.f_2.J(this.flags | 1);
                MediaPickerKt.MessageMediaItem(this.state, this.title, this.media, this.enabled, this.progress, this.message, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
