/*
 * Captures every argument of one TitledListItem call so the composition runtime can replay it.
 * invoke ignores the Integer argument and forwards the stored values, the Composer and the flag
 * words.
 */
package app.level;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeLabelHandler implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final ImageVector textStyle;
    public final String tag;
    public final String description;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final Function2 content;
    public final Function3 slotStart;
    public final Function3 slotEnd;
    public final Function0 shape;
    /**
     * These are passed back as TitledListItem's two changed masks and its default mask.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Arguments arrive in TitledListItem's parameter order and are stored unchanged.
     */
    public BadgeLabelHandler(String str, Modifier modifier2, ImageVector imageResource, String str2, String str3, boolean z, boolean z2, boolean z3, Function2 function2, Function3 startSlot, Function3 endSlot, Function0 function0, int i, int i2, int i3) {
        this.text = str;
        this.modifier = modifier2;
        this.textStyle = imageResource;
        this.tag = str2;
        this.description = str3;
        this.enabled = z;
        this.selected = z2;
        this.checked = z3;
        this.content = function2;
        this.slotStart = startSlot;
        this.slotEnd = endSlot;
        this.shape = function0;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // content must be a ComposableLambda or the cast throws ClassCastException. Only the first
        // changed word gets its lowest bit set; the second is only passed through
        // updateChangedFlags.
        ComponentCalls.TitledListItem(this.text, this.modifier, this.textStyle, this.tag, this.description, this.enabled, this.selected, this.checked, (ComposableLambda) this.content, this.slotStart, this.slotEnd, this.shape, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), ComposerUtils.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
