/*
 * Holds the arguments of one StickerScreensKt.stickerItem call and makes that call when Compose
 * invokes this Function2 with a Composer.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Media;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaSender implements Function2 {

    public final MainViewModel session;
    public final Media media;
    public final float volume;
    public final boolean muted;
    public final int flags;
    public final int position;

    public MediaSender(MainViewModel mainViewModel, Media media, float f, boolean z, int i, int i2) {
        this.session = mainViewModel;
        this.media = media;
        this.volume = f;
        this.muted = z;
        this.flags = i;
        this.position = i2;
    }

    /**
     * flags gets its lowest bit set before r2.f_2.J, so 2 becomes 3. position is passed after the
     * changed value; both are ints, so swapping them would compile but pass the wrong values.
     */
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = r2.f_2.J(this.flags | 1);
        StickerScreensKt.stickerItem(this.session, this.media, this.volume, this.muted, composer, changed, this.position);
        return Unit.INSTANCE;
    }
}
