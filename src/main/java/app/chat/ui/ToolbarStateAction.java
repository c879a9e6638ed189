/*
 * Stores all sixteen arguments of the options dialog plus its flags, and passes them to
 * showOptionsDialog in the same order each time it is invoked with a composer.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class ToolbarStateAction implements Function2 {
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final boolean pinned;
    public final boolean muted;
    public final boolean archived;
    public final Function0 onEdit;
    /**
     * onSend is the only callback that takes an argument; every other callback stored here takes
     * none.
     */
    public final Function1 onSend;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function0 onForward;
    public final boolean showBadge;
    public final Function0 onShare;
    public final Function0 onPin;
    public final Function0 onMute;
    public final boolean selected;
    /**
     * The flags are ORed with 1 before f_2.J, just as ComposerAction and ConfigUpdateAction do
     * with their stored flags.
     */
    public final int flags;

    public ToolbarStateAction(boolean visible, String title, String subtitle, boolean pinned, boolean muted, boolean archived, Function0 onEdit, Function1 onSend, Function0 onCopy, Function0 onDelete, Function0 onForward, boolean showBadge, Function0 onShare, Function0 onPin, Function0 onMute, boolean selected, int flags) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.pinned = pinned;
        this.muted = muted;
        this.archived = archived;
        this.onEdit = onEdit;
        this.onSend = onSend;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onForward = onForward;
        this.showBadge = showBadge;
        this.onShare = onShare;
        this.onPin = onPin;
        this.onMute = onMute;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changedFlags = f_2.J(this.flags | 1);
        // The argument order must match showOptionsDialog exactly. Many neighbouring parameters
        // share a type, boolean or Function0, so swapping two of them would still compile but
        // would wire the wrong flag or callback.
        ChatScreenKt.showOptionsDialog(this.visible, this.title, this.subtitle, this.pinned, this.muted, this.archived, this.onEdit, this.onSend, this.onCopy, this.onDelete, this.onForward, this.showBadge, this.onShare, this.onPin, this.onMute, this.selected, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
